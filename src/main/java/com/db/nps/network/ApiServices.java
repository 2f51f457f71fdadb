/*
 * Retrofit interface for pricing and supply calls. Three form-encoded posts send a caller-built
 * field map and read an EditionRateModel, and two posts send a PaymentParam body and read a
 * BaseResponse.
 */
package com.db.nps.network;

import com.db.nps.pojo.BaseResponse;
import com.db.nps.pojo.edition.EditionRateModel;
import com.db.nps.pojo.param.PaymentParam;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiServices {

    /**
     * Each path is an absolute URL, so Retrofit sends to it whatever base URL it was built with.
     * Every map entry becomes one form field, and Retrofit rejects a null key or value.
     */
    @FormUrlEncoded
    @POST("https://api.example/api-v2/pricing/edtnCommInseCombineRate")
    Call<EditionRateModel> getBookings( @FieldMap Map<String,String> stringMap);



    @FormUrlEncoded
    @POST("https://api.example/api-v2/pricing/dateWiseEdtn")
    Call<EditionRateModel> getBookingsReOpen(@FieldMap Map<String,String> stringMap);



    @FormUrlEncoded
    @POST("https://api.example/api-v2/depot/deptcompatetar")
    Call<EditionRateModel> getdeptcompatetar(@FieldMap Map<String,String> stringMap);



    /**
     * The converter the Retrofit instance was configured with serializes the body; paymentDateWise
     * sends the same type to a different endpoint.
     */
    @POST("https://api.example/api-v2/user/addsupplyCopy")
    Call<BaseResponse> payment(@Body PaymentParam paymentParam);


    @POST("https://api.example/api-v2/user/dateWiseaddsupplyCopy")
    Call<BaseResponse> paymentDateWise(@Body PaymentParam paymentParam);
}
