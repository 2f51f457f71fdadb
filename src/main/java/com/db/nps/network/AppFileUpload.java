/*
 * Prepares a multipart upload of a file picked by content Uri. upload casts the context to the
 * application class and fetches its BaseServise, stopping with a toast if either is missing. It
 * then resolves the Uri to a File and builds the file part and a text part. The singleton instance
 * holds no state, and upload is static, so it doesn't need getInstance.
 */
package com.db.nps.network;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.db.nps.NPSale;
import com.db.nps.utils.FileUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AppFileUpload {
    private AppFileUpload() {
    }

    private static AppFileUpload APP_FILE_UPLOAD = null;

    /**
     * Synchronized so two threads calling at once can't each see null and create separate
     * instances.
     */
    public static final synchronized AppFileUpload getInstance() {
        if (APP_FILE_UPLOAD == null) {
            APP_FILE_UPLOAD = new AppFileUpload();
        }
        return APP_FILE_UPLOAD;
    }

    public static final void upload(Context context, Uri fileUri, UploadListner uploadListnerParam) {

        NPSale npSale = (NPSale) context;

        if (npSale == null) {

            Toast.makeText(context, "app class is null", Toast.LENGTH_LONG).show();
            return;

        }

        BaseServise baseServise = npSale.getBaseServise();

        if (baseServise == null) {

            Toast.makeText(context, "app service is null", Toast.LENGTH_LONG).show();
            return;

        }

        // FileUtils maps the content Uri to a File, whose name becomes the filename of the part.
        File file = FileUtils.getFile(context, fileUri);

        // The MIME type comes from the content resolver for the Uri, and the part goes under the
        // form field name picture.
        RequestBody fileReqBody = RequestBody.create(MediaType.parse(context.getContentResolver().getType(fileUri)), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("picture", file.getName(), fileReqBody);
        RequestBody description = RequestBody.create(MultipartBody.FORM, "hello, this is description speaking");


    }

    /**
     * Callback pair for reporting an upload outcome with a message.
     */
    interface UploadListner {
        void onSuccess(String message);

        void onFaailure(String message);
    }
}
