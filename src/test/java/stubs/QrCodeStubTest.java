/*
 * Checks that CodeUtils.createImage returns a 300×300 bitmap that zxing's QRCodeReader reads back
 * to exactly the input text, which includes a query string and non-ASCII characters.
 */
package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The QR stand-in makes a bitmap that zxing reads back to the same text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrCodeStubTest {

    @Test
    public void createdQrCodeDecodesBack() throws Exception {
        String text = "https://example.com/doctor/invite?id=42&name=张医生";
        Bitmap bitmap = CodeUtils.createImage(text, 300, 300, null);
        assertNotNull(bitmap);
        assertEquals(300, bitmap.getWidth());

        int[] pixels = new int[300 * 300];
        // The ARGB pixels are copied row by row with a stride of 300. RGBLuminanceSource turns
        // them to grey and HybridBinarizer turns them to black and white before decoding.
        bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
        assertEquals(text, new QRCodeReader().decode(image).getText());
    }
}
