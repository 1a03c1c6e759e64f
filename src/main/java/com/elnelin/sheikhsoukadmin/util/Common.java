/*
 * Starts a file upload by handing the file, a token and a callback to a new UploadFileAsyncTask
 * and executing it.
 */
package com.elnelin.sheikhsoukadmin.util;

import com.elnelin.sheikhssouk.services.ServiceResponse;
import com.elnelin.sheikhssouk.services.UploadFileAsyncTask;

import java.io.File;

public abstract class Common {

    public static void upLoadImage(File file, String token, ServiceResponse serviceResponse) {
        new UploadFileAsyncTask(file, token, serviceResponse).execute();
    }
}
