/*
 * Base for location APIs. handleApi parses each invocation into LocationParams and either fails
 * with the parsing error or passes the params to the subclass's execute. longitude and latitude
 * are required numbers; name, address and scale are optional and become null when absent or of
 * another type, without any error.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LocationRequestBase extends BaseContextApi3
{
    public LocationRequestBase(@NotNull SandboxAppApiRuntime appRuntime, @NotNull ApiInfoEntity entity)
    {
        super(appRuntime, entity);
    }

    public abstract void execute(@NotNull LocationParams params, @NotNull ApiInvokeInfo invokeInfo);

    @Override
    public final void handleApi(@NotNull final ApiInvokeInfo invokeInfo)
    {
        final LocationParams params = new LocationParams(invokeInfo);
        // Only the two required coordinates can set error, so a failure here is always about one
        // of them.
        if (params.error != null) {
            fail(params.error);
            return;
        }
        execute(params, invokeInfo);
    }

    public final class LocationParams
    {
        @NotNull
        public final Number longitude;
        @NotNull
        public final Number latitude;
        @Nullable
        public final String name;
        @Nullable
        public final String address;
        @Nullable
        public final Number scale;

        @Nullable
        private ApiResult error;

        public LocationParams(@NotNull ApiInvokeInfo invokeInfo)
        {

            String apiName = invokeInfo.getApiName();
            // A null result means the key was absent and gives a missing-param error; a non-Number
            // value gives an invalid-type error naming Number.
            Object objLongitude = invokeInfo.getParam("longitude", Number.class);
            if (objLongitude instanceof Number) {
                this.longitude = (Number) objLongitude;
            } else {
                error = objLongitude == null ? ApiErrorFactory2.ApiErrorFactory.missingParam(apiName, "longitude") : ApiErrorFactory2.ApiErrorFactory.invalidType(apiName, "longitude", "Number");
                // The final field must be assigned; it is null only while error is set, and
                // execute is not reached then.
                this.longitude = null;
            }


            Object objLatitude = invokeInfo.getParam("latitude", Number.class);
            if (objLatitude instanceof Number) {
                this.latitude = (Number) objLatitude;
            } else {
                // Overwrites any longitude error, so one error is reported; e.g. with both
                // coordinates missing the caller sees missingParam for latitude.
                error = objLatitude == null ? ApiErrorFactory2.ApiErrorFactory.missingParam(apiName, "latitude") : ApiErrorFactory2.ApiErrorFactory.invalidType(apiName, "latitude", "Number");
                // Same rule as longitude: null only alongside an error.
                this.latitude = null;
            }

            Object objName = invokeInfo.getParam("name", String.class);
            if (objName instanceof String) {
                this.name = (String) objName;
            } else {
                this.name = null;
            }

            Object objAddress = invokeInfo.getParam("address", String.class);
            if (objAddress instanceof String) {
                this.address = (String) objAddress;
            } else {
                this.address = null;
            }

            // scale is not range-checked; any Number, including 0 or a negative, passes through.
            Object objScale = invokeInfo.getParam("scale", Number.class);
            if (objScale instanceof Number) {
                this.scale = (Number) objScale;
            } else {
                this.scale = null;
            }
        }
    }
}
