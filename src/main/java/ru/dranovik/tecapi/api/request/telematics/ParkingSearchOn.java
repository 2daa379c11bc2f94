/*
 * Request with no fields of its own; RequestBuilder.parkingSearchOn stamps it.
 */
package ru.dranovik.tecapi.api.request.telematics;

import ru.dranovik.tecapi.api.request.base.BaseRequest;

public class ParkingSearchOn extends BaseRequest {
}
