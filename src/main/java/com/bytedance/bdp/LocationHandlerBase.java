/*
 * Abstract API handler for location calls, plus a builder for location results. handleApi reads
 * latitude and longitude into LocationParams. Unless an error result was recorded, it passes them
 * to handleLocation, which subclasses implement. The result builder collects a name, an address
 * and the two coordinates into a SandboxJsonObject.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LocationHandlerBase extends BaseContextApi3 {

    public LocationHandlerBase(@NotNull SandboxAppApiRuntime contextService, @NotNull com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity apiInfoEntity) {
        super(contextService, apiInfoEntity);
    }

    /**
     * Follows the same check-then-dispatch shape as the other handler bases: a recorded error goes
     * back through callbackApiResult and handleLocation is skipped.
     */
    @Override public final void handleApi(@NotNull com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo apiInvokeInfo) {
        LocationParams params = new LocationParams(apiInvokeInfo);
        if (params.apiResult != null) {
            callbackApiResult(params.apiResult);
            return;
        }

        handleLocation(params, apiInvokeInfo);
    }

    /**
     * Either coordinate may be null here, because missing or non-Double values are passed on
     * rather than rejected.
     */
    public abstract void handleLocation(@NotNull LocationParams params, @NotNull com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo apiInvokeInfo);

    public final class LocationParams {
        @Nullable
        private com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult apiResult;

        @Nullable
        public final Double latitude;
        @Nullable
        public final Double longitude;

        public LocationParams(@NotNull com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            // Any value that is not a Double, including a missing one, leaves latitude null
            // instead of producing an error result.
            Object tempLatitude = apiInvokeInfo.getParam("latitude", Double.class);
            if (tempLatitude instanceof Double) {
                latitude = ((Double) tempLatitude);
            } else {
                latitude = null;
            }
            // Longitude follows the same rule independently of latitude, so one coordinate can be
            // present without the other.
            Object tempLongitude = apiInvokeInfo.getParam("longitude", Double.class);
            if (tempLongitude instanceof Double) {
                longitude = ((Double) tempLongitude);
            } else {
                longitude = null;
            }
        }
    }

    /**
     * Get an instance from create(), set fields in any order, then call build(). Each build puts
     * all four keys, and unset ones are passed to put as null.
     */
    public final static class LocationResultBuilder {

        @Nullable
        private String name;

        @Nullable
        private String address;

        /**
         * Typed as Number so callers can pass any numeric coordinate type straight through to the
         * JSON.
         */
        @NotNull
        private Number latitude;

        @NotNull
        private Number longitude;

        private LocationResultBuilder() {
        }

        @NotNull
        public static LocationResultBuilder create() {
            return new LocationResultBuilder();
        }

        @NotNull
        public SandboxJsonObject build() {
            SandboxJsonObject jsonObject = new SandboxJsonObject();
            jsonObject.put("name", name);
            jsonObject.put("address", address);
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);
            return jsonObject;
        }

        @NotNull
        public LocationResultBuilder setLatitude(@NotNull Number latitude) {
            this.latitude = latitude;
            return this;
        }

        @NotNull
        public LocationResultBuilder setAddress(@Nullable String address) {
            this.address = address;
            return this;
        }

        @NotNull
        public LocationResultBuilder setLongitude(@NotNull Number longitude) {
            this.longitude = longitude;
            return this;
        }

        @NotNull
        public LocationResultBuilder setName(@Nullable String name) {
            this.name = name;
            return this;
        }
    }
}
