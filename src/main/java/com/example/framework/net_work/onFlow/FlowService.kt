/*
 * Retrofit service whose suspend methods all take their target through @Url, so one instance can
 * call any endpoint with any HTTP verb. Every method except download returns the raw response body
 * as a String and leaves conversion to the caller. Download is @Streaming and returns the
 * ResponseBody, so a large file is not read into memory first. Parameters travel as query maps,
 * form fields, a prebuilt RequestBody for raw JSON, or multipart parts for uploads.
 */
package com.example.framework.net_work.onFlow

import java.util.WeakHashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FlowService{
    @GET
    suspend fun get(
        @Url url: String, @QueryMap params: LinkedHashMap<String, Any>
    ): String

    /**
     * Although this is a POST, the params go into the URL query string, not into the body.
     */
    @POST
    suspend fun postQuery(
        @Url url: String, @QueryMap params: WeakHashMap<String, Any>
    ): String

    @FormUrlEncoded
    @POST
    suspend fun post(
        @Url url: String, @FieldMap params: LinkedHashMap<String, Any>
    ): String

    /**
     * raw json
     */
    @POST
    suspend fun postRaw(
        @Url url: String,
        @Body raw: RequestBody
    ): String

    @FormUrlEncoded
    @PUT
    suspend fun put(
        @Url url: String,
        @FieldMap params: LinkedHashMap<String, Any>
    ): String

    /**
     * raw json
     */
    @PUT
    suspend fun putRaw(
        @Url url: String,
        @Body raw: RequestBody
    ): String

    /**
     * Params are sent as query parameters, and no request body is attached.
     */
    @DELETE
    suspend fun delete(
        @Url url: String,
        @QueryMap params: LinkedHashMap<String, Any>
    ): String

    /**
     * 文件传递
     */
    @Multipart
    @POST
    suspend fun upload(
        @Url url: String,
        @PartMap params: WeakHashMap<String, String>,
        @Part file: MultipartBody.Part
    ): String


    /**
     * 文件传递
     */
    @Multipart
    @POST
    suspend fun uploadMulti(
        @Url url: String,
        @Part partLis: List<MultipartBody.Part>
    ): String

    /**
     * 文件传递
     */
    @Multipart
    @POST
    suspend fun upload22(
        @Url url: String,
        @Part partLis: List<MultipartBody.Part>
    ): String
    /**
     * 文件下载
     */
    @Streaming
    @GET
    suspend fun download(
        @Url url: String,
        @QueryMap params: WeakHashMap<String, Any>
    ): ResponseBody
}
