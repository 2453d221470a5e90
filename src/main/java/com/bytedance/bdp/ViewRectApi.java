/*
 * Gives synchronous API handlers a fluent builder that gathers six integer rectangle values and
 * writes them into a SandboxJsonObject under keys named like the fields. The handler class itself
 * adds only a constructor.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

import org.jetbrains.annotations.NotNull;

public abstract class ViewRectApi extends BaseSyncApiHandler {
    public ViewRectApi(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    /**
     * Each setter stores one value and returns the same builder, so calls chain in any order.
     * toJsonObject reads the fields when called, so later setter calls do not alter an object it
     * has already produced.
     */
    public static final class ViewRectBuilder {
        @NotNull
        private Integer width;

        @NotNull
        private Integer height;

        @NotNull
        private Integer top;

        @NotNull
        private Integer bottom;

        @NotNull
        private Integer right;

        @NotNull
        private Integer left;

        /**
         * Because the constructor is private, create() is the only way to obtain a builder.
         */
        private ViewRectBuilder() {
        }

        @NotNull
        public static ViewRectBuilder create() {
            return new ViewRectBuilder();
        }

        @NotNull
        public ViewRectBuilder setBottom(@NotNull Integer bottom) {
            this.bottom = bottom;
            return this;
        }

        @NotNull
        public SandboxJsonObject toJsonObject() {
            // Keys match the setter names one to one; for example, setTop(10) puts 10 under "top".
            SandboxJsonObject userInfoJsonObject = new SandboxJsonObject();
            userInfoJsonObject.put("width", width);
            userInfoJsonObject.put("height", height);
            userInfoJsonObject.put("top", top);
            userInfoJsonObject.put("bottom", bottom);
            userInfoJsonObject.put("right", right);
            userInfoJsonObject.put("left", left);
            return userInfoJsonObject;
        }

        @NotNull
        public ViewRectBuilder setHeight(@NotNull Integer height) {
            this.height = height;
            return this;
        }

        @NotNull
        public ViewRectBuilder setLeft(@NotNull Integer left) {
            this.left = left;
            return this;
        }

        @NotNull
        public ViewRectBuilder setRight(@NotNull Integer right) {
            this.right = right;
            return this;
        }

        @NotNull
        public ViewRectBuilder setTop(@NotNull Integer top) {
            this.top = top;
            return this;
        }

        @NotNull
        public ViewRectBuilder setWidth(@NotNull Integer width) {
            this.width = width;
            return this;
        }
    }
}
