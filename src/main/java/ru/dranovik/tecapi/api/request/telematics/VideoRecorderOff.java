/*
 * Request with no fields beyond BaseRequest; RequestBuilder.videoRecorderOff stamps it.
 */
package ru.dranovik.tecapi.api.request.telematics;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class VideoRecorderOff extends BaseRequest {
}
