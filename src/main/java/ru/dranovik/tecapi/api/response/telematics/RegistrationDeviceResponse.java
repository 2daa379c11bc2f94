/*
 * Reply to a device registration, with only BaseResponse's fields.
 */
package ru.dranovik.tecapi.api.response.telematics;

import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class RegistrationDeviceResponse extends BaseResponse {
}
