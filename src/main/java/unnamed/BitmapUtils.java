package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Bitmap helpers shared by the conversation list and the chat screen.
 */
public class BitmapUtils {

    /**
     * Returns a size x size bitmap holding the picture, scaled to fill it, inside a circle; the
     * corners stay transparent.
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap, int size) {
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // The two axes are scaled separately, so the aspect ratio isn't kept: a 40 x 20 picture at
        // size 30 is scaled by 0.75 across and 1.5 down.
        matrix.setScale((float) size / bitmap.getWidth(), (float) size / bitmap.getHeight());
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // The centre and radius are both size / 2. At size 30 the circle is centred on (15, 15)
        // with radius 15.
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }
}
