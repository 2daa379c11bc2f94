package ru.dranovik.tecapi.api;

/**
 * Receives the outcome of one enqueued call.
 */
public interface ApiListener<ResponseBodyType> {
    void onResponse(ApiResponse<ResponseBodyType> response);
}
