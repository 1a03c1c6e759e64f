package com.elnelin.sheikhssouk.services;

import com.elnelin.sheikhssouk.Models.ResponseMessage;

/**
 * Receives the reply of a background request (DownLoadService, UploadFileAsyncTask).
 */
public interface ServiceResponse {
    void ServiceResponse(ResponseMessage result);
}
