// Stand-in for the renderer's 4x4 matrix helper (obfuscated name d_2), matrices as 16 doubles
// with the translation at 12..14: b resets a matrix to identity; a decomposes one into translation
// (d), scale (b) and rotation in degrees (e) of an a_2. Skew and perspective are not taken out.
package com.lynx.tasm.utils;

public final class d_2 {
    private d_2() {
    }

    public static void b(double[] m) {
        for (int i = 0; i < 16; i++) {
            m[i] = i % 5 == 0 ? 1 : 0;
        }
    }

    public static void a(double[] m, a_2 out) {
        out.a();
        out.d[0] = m[12];
        out.d[1] = m[13];
        out.d[2] = m[14];
        // The library also divides by m[15], removes skew and negates the scales of a mirrored
        // matrix; here rows are used as they stand.
        double[][] rows = {{m[0], m[1], m[2]}, {m[4], m[5], m[6]}, {m[8], m[9], m[10]}};
        for (int i = 0; i < 3; i++) {
            double len = Math.sqrt(rows[i][0] * rows[i][0] + rows[i][1] * rows[i][1] + rows[i][2] * rows[i][2]);
            out.b[i] = len;
            if (len != 0) {
                for (int j = 0; j < 3; j++) {
                    rows[i][j] /= len;
                }
            }
        }
        out.e[0] = Math.toDegrees(Math.atan2(rows[1][2], rows[2][2]));
        out.e[1] = Math.toDegrees(Math.atan2(-rows[0][2], Math.sqrt(rows[0][0] * rows[0][0] + rows[0][1] * rows[0][1])));
        out.e[2] = Math.toDegrees(Math.atan2(rows[0][1], rows[0][0]));
    }

    public static class a_2 {
        public final double[] b = {1, 1, 1};
        public final double[] d = new double[3];
        public final double[] e = new double[3];

        public void a() {
            for (int i = 0; i < 3; i++) {
                b[i] = 1;
                d[i] = 0;
                e[i] = 0;
            }
        }
    }
}
