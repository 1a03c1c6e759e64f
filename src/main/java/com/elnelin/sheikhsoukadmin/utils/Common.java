/*
 * Starts image uploads and parses JSON arrays into typed lists with Gson.
 */
package com.elnelin.sheikhsoukadmin.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnelin.sheikhssouk.services.ServiceResponse;
import com.elnelin.sheikhssouk.services.UploadFileAsyncTask;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

public abstract class Common {

    public static void upLoadImage(File file, String token, ServiceResponse serviceResponse) {
        new UploadFileAsyncTask(file, token, serviceResponse).execute();
    }

    /**
     * Pass an instance of the element type, not its Class, because the list type comes from
     * tClass.getClass(). So new Foo() gives List<Foo>, while Foo.class would give List<Class>.
     */
    public static <S> List<S> convertJsonToList(String json, S tClass)
    {
        Type typeOfS = TypeToken.getParameterized(List.class, tClass.getClass()).getType();
        return new Gson().fromJson(json, typeOfS);
    }
}
