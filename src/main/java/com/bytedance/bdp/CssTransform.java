/*
 * Parses CSS-style transform and transform-origin text into named numbers and turns them into
 * matrices. parseTransform fills values, plus raw text for X and Y translation, in the order the
 * functions first appear; parseTransformOrigin sets only the origin point. applyTo multiplies the
 * entries into a caller's 4x4 double array, and buildMatrix pre-concatenates the 2D ones onto an
 * Android Matrix; both walk values in that order.
 */
package com.bytedance.bdp;

import android.graphics.Matrix;
import android.text.TextUtils;

import java.util.LinkedHashMap;

public class CssTransform {

    public static String defaultOrigin = "50% 50%";
    /**
     * Per-thread 16-cell scratch matrix that applyTo reuses for every entry, so calls allocate
     * nothing and each thread gets its own buffer.
     */
    private static ThreadLocal<double[]>  tempMatrixArray = new ThreadLocal<double[]>(){
        @Override
        protected double[] initialValue() {
            return new double[16];
        }
    };

    /**
     * Raw input text; isEmpty() checks only this, not values.
     */
    String source;
    private Matrix matrix = new Matrix();
    /**
     * Maps entry names to numbers, with rotations in degrees. A repeated function overwrites the
     * number but keeps the key's first position, because LinkedHashMap ignores re-insertion:
     * 'translateX(1px)rotate(5deg)translateX(2px)' keeps translateX before rotate.
     */
    private LinkedHashMap<String, Float> values = new LinkedHashMap<>();
    /**
     * Raw argument text for translateX and translateY only, so the Resolved getters can re-read
     * percentages against a new base.
     */
    private LinkedHashMap<String, String> rawValues = new LinkedHashMap<>();

    private float originX;
    private float originY;

    /**
     * Strips every space, splits on ')', then splits each piece on '(' into a function name and
     * its argument text. For example, 'rotate(30deg) scale(2)' gives 'rotate' with '30deg' and
     * 'scale' with '2'. Unknown names such as skew are ignored, and a malformed number makes
     * Float.parseFloat throw NumberFormatException to the caller. width is passed as the relative
     * base for X lengths and height for Y.
     */
    public static CssTransform parseTransform(String transform, float leftWidth, float rightWidth, float topHeight, float bottomHeight, float width, float height) {
        CssTransform bdpCssTransform = new CssTransform();
        bdpCssTransform.source = transform;
        // Null or empty input returns an instance without entries; source is still set, and
        // isEmpty() reports true either way.
        if (transform == null || TextUtils.isEmpty(transform)) {
            return bdpCssTransform;
        }
        String[] parts = transform.replace(" ", "").split("\\)");
        for (String part : parts) {
            String[] values = part.split("\\(");
            // Pieces with no argument are skipped: 'translate()' leaves 'translate(', whose split
            // drops the trailing empty string and yields one element.
            if (values.length < 2) {
                continue;
            }
            String offset = values[0];
            String v = values[1];
            String[] changes = v.split(",");

            // One, two or three arguments fill translateX, Y and Z in turn; Z uses parseLength
            // with no relative base and keeps no raw text.
            if (offset.equals("translate") || offset.equals("translate3D") || offset.equals("translate3d")) {
                float tx = 0f;
                float ty = 0f;
                float tz = 0f;
                if (changes.length > 0) {
                    tx = Float.valueOf(BdpCommonUtils.parseLengthRelative(changes[0], leftWidth, rightWidth, topHeight, bottomHeight, width, 0f));
                    bdpCssTransform.values.put("translateX", tx);
                    bdpCssTransform.rawValues.put("translateX", changes[0]);
                }
                if (changes.length > 1) {
                    ty = Float.valueOf(BdpCommonUtils.parseLengthRelative(changes[1], leftWidth, rightWidth, topHeight, bottomHeight, height, 0f));
                    bdpCssTransform.values.put("translateY", ty);
                    bdpCssTransform.rawValues.put("translateY", changes[1]);
                }
                if (changes.length > 2) {
                    tz = Float.valueOf(BdpCommonUtils.parseLength(changes[2], leftWidth, rightWidth, topHeight, bottomHeight, 0f));
                    bdpCssTransform.values.put("translateZ", tz);
                }
            } else if (offset.equals("translateX")) {
                float parsedX = Float.valueOf(BdpCommonUtils.parseLengthRelative(changes[0], leftWidth, rightWidth, topHeight, bottomHeight, width, 0f));
                bdpCssTransform.values.put("translateX", parsedX);
                bdpCssTransform.rawValues.put("translateX", changes[0]);
            } else if (offset.equals("translateY")) {
                float parsedY = Float.valueOf(BdpCommonUtils.parseLengthRelative(changes[0], leftWidth, rightWidth, topHeight, bottomHeight, height, 0f));
                bdpCssTransform.values.put("translateY", parsedY);
                bdpCssTransform.rawValues.put("translateY", changes[0]);
            } else if (offset.equals("translateZ")) {
                float tz = Float.valueOf(BdpCommonUtils.parseLength(changes[0], leftWidth, rightWidth, topHeight, bottomHeight, 0f));
                bdpCssTransform.values.put("translateZ", tz);
            } else if (offset.equals("rotate") || offset.equals("rotateZ")) {
                float parsedRotation = parseAngle(v);
                bdpCssTransform.values.put("rotate", parsedRotation);
            } else if (offset.equals("rotateX")) {
                float parsedRotationX = parseAngle(v);
                bdpCssTransform.values.put("rotateX", parsedRotationX);
            } else if (offset.equals("rotateY")) {
                float parsedRotationY = parseAngle(v);
                bdpCssTransform.values.put("rotateY", parsedRotationY);
            } else if (offset.equals("rotate3d") || offset.equals("rotate3D")) {
                String[] decs = v.split(",");
                if (decs.length == 3) {
                    float parsedRotationX = parseAngle(decs[0]);
                    bdpCssTransform.values.put("rotateX", parsedRotationX);
                    float parsedRotationY = parseAngle(decs[1]);
                    bdpCssTransform.values.put("rotateY", parsedRotationY);
                    v = decs[2];
                    float parsedRotation = parseAngle(v);
                    bdpCssTransform.values.put("rotate", parsedRotation);
                }
            } else if (offset.equals("scale")) {
                // An empty first argument means 1, and a missing second argument copies the first:
                // 'scale(2)' gives 2 and 2, and 'scale(,3)' gives 1 and 3.
                float scX = changes.length > 0 ? (changes[0].isEmpty() ? 1 : Float.parseFloat(changes[0])) : 1;
                bdpCssTransform.values.put("scaleX", scX);
                float scY = changes.length > 1 ? (changes[1].isEmpty() ? 1 : Float.parseFloat(changes[1])) : scX;
                bdpCssTransform.values.put("scaleY", scY);
            } else if (offset.equals("scaleX")) {
                float scaleX = Float.valueOf(v.isEmpty() ? 1 : Float.parseFloat(v));
                bdpCssTransform.values.put("scaleX", scaleX);
            } else if (offset.equals("scaleY")) {
                float scaleY = Float.valueOf(v.isEmpty() ? 1 : Float.parseFloat(v));
                bdpCssTransform.values.put("scaleY", scaleY);
            }
        }
        return bdpCssTransform;
    }




    /**
     * Starts at the center (width*0.5, height*0.5) and overrides each axis from
     * whitespace-separated tokens. The first token is matched only against left/center/right and
     * the second only against top/center/bottom; anything else goes to parseLengthRelative. With
     * width 200 and height 100, 'right bottom' gives (200, 100) and 'left' alone gives (0, 50).
     * The result has a null source and no values.
     */
    public static CssTransform parseTransformOrigin(String origin, float leftWidth, float rightWidth, float topHeight, float bottomHeight, float width, float height) {
        CssTransform ret = new CssTransform();
        ret.originX = width * 0.5f;
        ret.originY = height * 0.5f;
        if (origin == null || TextUtils.isEmpty(origin)) {
            return ret;
        }
        String[] aligns = origin.split("\\s+");
        if (aligns.length > 0) {
            String align = aligns[0];
            float l = 0;
            // horizon
            switch (align) {
                case "left":
                    l = 0;
                    break;
                case "center":
                    l = width * 0.5f;
                    aligns[0] = "50%";
                    break;
                case "right":
                    l = width * 1;
                    aligns[0] = "100%";
                    break;
                default:
                    l = BdpCommonUtils.parseLengthRelative(aligns[0], leftWidth, rightWidth, topHeight, bottomHeight, width, 0);
                    break;
            }
            ret.originX = l;
        }

        if (aligns.length > 1) {
            // vertical
            String align = aligns[1];
            float t = 0;
            switch (align) {
                case "top":
                    t = 0;
                    break;
                case "center":
                    t = height * 0.5f;
                    aligns[1] = "50%";
                    break;
                case "bottom":
                    t = height * 1;
                    aligns[1] = "100%";
                    break;
                default:
                    t = BdpCommonUtils.parseLengthRelative(aligns[1], leftWidth, rightWidth, topHeight, bottomHeight, height, 0);
                    break;
            }
            ret.originY = t;
        }
        return ret;
    }

    /**
     * Folds each entry of values into originalMatrix in place, in insertion order. originalMatrix
     * is passed to d_2.b first, and temp is passed to it once per entry. After that, only the
     * entry's own cells are written: 0 or 5 for scale, 12 to 14 for translation, and a cos/sin
     * block for a rotation.
     */
    public void applyTo(double[] originalMatrix) {
        double[] temp = tempMatrixArray.get();

        com.lynx.tasm.utils.d_2.b(originalMatrix);

        for (String key : values.keySet()) {
            com.lynx.tasm.utils.d_2.b(temp);
            float value = values.get(key);
            switch (key) {
                case "scaleX":
                    temp[0] = value;
                    break;
                case "scaleY":
                    temp[5] = value;
                    break;
                case "translateX":
                    temp[12] = value;
                    temp[13] = 0;
                    break;
                case "translateY":
                    temp[12] = 0;
                    temp[13] = value;
                    break;
                case "translateZ":
                    temp[12] = 0;
                    temp[13] = 0;
                    temp[14] = value;
                    break;
                case "rotate":
                case "rotateZ":
                    // Degrees become radians here; for 90 the cells become temp[0]≈0, temp[1]=1,
                    // temp[4]=-1 and temp[5]≈0.
                    double rad = toRadians(value);
                    temp[0] = Math.cos(rad);
                    temp[1] = Math.sin(rad);
                    temp[4] = -Math.sin(rad);
                    temp[5] = Math.cos(rad);
                    break;
                case "rotateX":
                    rad = toRadians(value);
                    temp[5] = Math.cos(rad);
                    temp[6] = Math.sin(rad);
                    temp[9] = -Math.sin(rad);
                    temp[10] = Math.cos(rad);
                    break;
                case "rotateY":
                    rad = toRadians(value);
                    temp[0] = Math.cos(rad);
                    temp[2] = -Math.sin(rad);
                    temp[8] = Math.sin(rad);
                    temp[10] = Math.cos(rad);
                    break;
            }

            // All sixteen cells are copied out first, because the product below overwrites
            // originalMatrix while later cells still need the old values.
            double a11 = originalMatrix[0];
            double a12 = originalMatrix[1];
            double a13 = originalMatrix[2];
            double a14 = originalMatrix[3];

            double a21 = originalMatrix[4];
            double a22 = originalMatrix[5];
            double a23 = originalMatrix[6];
            double a24 = originalMatrix[7];

            double a31 = originalMatrix[8];
            double a32 = originalMatrix[9];
            double a33 = originalMatrix[10];
            double a34 = originalMatrix[11];

            double a41 = originalMatrix[12];
            double a42 = originalMatrix[13];
            double a43 = originalMatrix[14];
            double a44 = originalMatrix[15];

            double b11 = temp[0];
            double b12 = temp[1];
            double b13 = temp[2];
            double b14 = temp[3];

            double b21 = temp[4];
            double b22 = temp[5];
            double b23 = temp[6];
            double b24 = temp[7];

            double b31 = temp[8];
            double b32 = temp[9];
            double b33 = temp[10];
            double b34 = temp[11];

            double b41 = temp[12];
            double b42 = temp[13];
            double b43 = temp[14];
            double b44 = temp[15];

            // Reading index r*4+c as row r, column c, each cell becomes the sum over k of
            // temp[r][k]·original[k][c], so original is replaced by temp × original. The last row
            // lists its factors in a different order but has the same form.
            originalMatrix[0] = b11 * a11 + b12 * a21 + b13 * a31 + b14 * a41;
            originalMatrix[1] = b11 * a12 + b12 * a22 + b13 * a32 + b14 * a42;
            originalMatrix[2] = b11 * a13 + b12 * a23 + b13 * a33 + b14 * a43;
            originalMatrix[3] = b11 * a14 + b12 * a24 + b13 * a34 + b14 * a44;

            originalMatrix[4] = b21 * a11 + b22 * a21 + b23 * a31 + b24 * a41;
            originalMatrix[5] = b21 * a12 + b22 * a22 + b23 * a32 + b24 * a42;
            originalMatrix[6] = b21 * a13 + b22 * a23 + b23 * a33 + b24 * a43;
            originalMatrix[7] = b21 * a14 + b22 * a24 + b23 * a34 + b24 * a44;

            originalMatrix[8] = b31 * a11 + b32 * a21 + b33 * a31 + b34 * a41;
            originalMatrix[9] = b31 * a12 + b32 * a22 + b33 * a32 + b34 * a42;
            originalMatrix[10] = b31 * a13 + b32 * a23 + b33 * a33 + b34 * a43;
            originalMatrix[11] = b31 * a14 + b32 * a24 + b33 * a34 + b34 * a44;

            originalMatrix[12] = a11 * b41 + a21 * b42 + a31 * b43 + a41 * b44;
            originalMatrix[13] = a12 * b41 + a22 * b42 + a32 * b43 + a42 * b44;
            originalMatrix[14] = a13 * b41 + a23 * b42 + a33 * b43 + a43 * b44;
            originalMatrix[15] = b41 * a14 + b42 * a24 + b43 * a34 + b44 * a44;
        }
    }

    /**
     * Returns degrees: 'deg' is taken as is, 'rad' is multiplied by 180/π and 'turn' by 360, so
     * '0.5turn' gives 180. The length checks demand at least one character before the unit; a
     * value with no unit or another unit, such as '45', gives 0.
     */
    private static float parseAngle(String value) {
        if (value.length() > 3 && value.endsWith("deg")) {
            return Float.parseFloat(value.substring(0, value.length() - 3));
        } else if (value.length() > 3 && value.endsWith("rad")) {
            return Float.parseFloat(value.substring(0, value.length() - 3)) * 180f / (float) Math.PI;
        } else if (value.length() > 4 && value.endsWith("turn")) {
            return Float.parseFloat(value.substring(0, value.length() - 4)) * 360;
        }
        return 0;
    }


    /**
     * Converts degrees to radians in double precision; 180 gives π.
     */
    private static double toRadians(float deg) {
        return (double) deg * Math.PI / 180d;
    }


    public CssTransform() {
        reset();
    }

    /**
     * Unset rotations and translations read as 0, and unset scales read as 1.0.
     */
    public float getRotate() {
        Float r = values.get("rotate");
        return r != null ? r.floatValue() : 0;
    }

    public float getRotateX() {
        Float r = values.get("rotateX");
        return r != null ? r.floatValue() : 0;
    }

    public float getRotateY() {
        Float r = values.get("rotateY");
        return r != null ? r.floatValue() : 0;
    }

    public float getTranslateX() {
        Float x = values.get("translateX");
        return x != null ? x.floatValue() : 0;
    }

    /**
     * Raw text ending in '%' is resolved again by parseLengthWithBase against the given width
     * rather than the width used while parsing; otherwise the stored number is returned.
     */
    public float getTranslateXResolved(float width) {
        String translateXRaw = rawValues.get("translateX");
        if (translateXRaw != null && translateXRaw.endsWith("%")) {
            return BdpCommonUtils.parseLengthWithBase(translateXRaw, width, 0);
        }
        Float x = values.get("translateX");
        return x != null ? x.floatValue() : 0;
    }

    /**
     * Mirrors getTranslateXResolved for translateY; the argument named width serves as the base
     * for the Y percentage.
     */
    public float getTranslateYResolved(float width) {
        String translateYRaw = rawValues.get("translateY");
        if (translateYRaw != null && translateYRaw.endsWith("%")) {
            return BdpCommonUtils.parseLengthWithBase(translateYRaw, width, 0);
        }
        Float y = values.get("translateY");
        return y != null ? y.floatValue() : 0;
    }


    public float getTranslateY() {
        Float y = values.get("translateY");
        return y != null ? y.floatValue() : 0;
    }

    public float getTranslateZ() {
        Float z = values.get("translateZ");
        return z != null ? z.floatValue() : 0;
    }

    public float getScaleX() {
        Float x = values.get("scaleX");
        return x != null ? x.floatValue() : 1.0f;
    }

    public float getScaleY() {
        Float y = values.get("scaleY");
        return y != null ? y.floatValue() : 1.0f;
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    /**
     * Returns the live map, not a copy, so changes made through it reach applyTo and buildMatrix.
     */
    public LinkedHashMap<String, Float> getValues() {
        return values;
    }


    /**
     * 'skew(10deg)' yields no entries yet is not empty, because only source is checked.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(source);
    }

    /**
     * Pre-concatenates the 2D entries onto the matrix field in insertion order and returns that
     * same instance. Each pre-operation multiplies on the right, so the first entry acts last on a
     * mapped point. Scale and rotate pivot on (centerX, centerY), translations do not, and
     * rotateX, rotateY and translateZ are ignored. matrix is not reset here, so a second call
     * stacks the same operations again.
     */
    public Matrix buildMatrix(float centerX, float centerY) {
        if (matrix == null) {
            matrix = new Matrix();
        }
        float value;
        for (String key : values.keySet()) {
            value = values.get(key);
            switch (key) {
                case "scaleX": {
                    matrix.preScale(value, 1.0f, centerX, centerY);
                    break;
                }
                case "scaleY": {
                    matrix.preScale(1.0f, value, centerX, centerY);
                    break;
                }
                case "translateX": {
                    matrix.preTranslate(value, 0);
                    break;
                }
                case "translateY": {
                    matrix.preTranslate(0, value);
                    break;
                }
                case "rotate": {
                    matrix.preRotate(value, centerX, centerY);
                    break;
                }
            }
        }
        return matrix;
    }

    /**
     * Clears source, matrix and values; rawValues and the origin fields keep their contents.
     */
    public void reset() {
        source = null;
        matrix.reset();
        values.clear();
    }
}
