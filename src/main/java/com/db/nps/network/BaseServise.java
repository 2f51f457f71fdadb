/*
 * Retrofit multipart upload: posts a filetype text part and a file part to hawker/upload_files,
 * relative to the base URL, and reads HawkerCreateActivity.UploadPojo.
 */
package com.db.nps.network;

import com.db.nps.activity.HawkerCreateActivity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface BaseServise {
    @Multipart
    @POST("hawker/upload_files")
    Call<HawkerCreateActivity.UploadPojo> upload(
            @Part("filetype") RequestBody filetype,
            @Part MultipartBody.Part file
    );
}
