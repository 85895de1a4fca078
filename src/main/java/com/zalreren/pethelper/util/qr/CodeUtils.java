/*
 * Static helpers that turn text into a square QR-code bitmap through ZXing, optionally with a
 * centred logo. The overloads fill in defaults and narrow down to one core method: UTF-8 content,
 * error-correction level H, logo ratio 0.2 and black modules. The core method encodes a BitMatrix,
 * paints each cell into an ARGB pixel array and copies that into a Bitmap. A logo is drawn last by
 * addLogo. Encoding failures return null.
 */
package com.zalreren.pethelper.util.qr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.annotation.FloatRange;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   : 生成二维码的工具类
 */

public final class CodeUtils {
    /**
     * Throws even when reached by reflection, so no instance can exist.
     */
    private CodeUtils() {
        throw new AssertionError();
    }

    /**
     * 二维码中间添加logo
     */
    private static Bitmap addLogo(Bitmap qrCode, Bitmap logo, @FloatRange(from = 0.0f, to = 1.0f) float ratio) {
        // A missing QR bitmap gives null, while a missing or empty logo returns the QR bitmap
        // unchanged.
        if (qrCode == null) {
            return null;
        }
        if (logo == null) {
            return qrCode;
        }
        //获取原始图片与水印图片的宽与高
        int qrCodeWidth = qrCode.getWidth();
        int qrCodeHeight = qrCode.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (qrCodeWidth == 0 || qrCodeHeight == 0){
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0){
            return qrCode;
        }
        //logo宽度为二维码宽度的ratio倍
        float scaleFactor = qrCodeWidth* ratio /logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(qrCodeWidth, qrCodeHeight, Bitmap.Config.ARGB_8888);
        try{
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrCode, 0, 0, null);
            // Scaling around the centre and then drawing the logo at its unscaled centred offset
            // keeps the logo's centre at the bitmap's centre after scaling.
            canvas.scale(scaleFactor,scaleFactor, qrCodeWidth/2,qrCodeHeight/2);
            canvas.drawBitmap(logo, (qrCodeWidth - logoWidth) / 2, (qrCodeHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        }catch (Exception e){
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 生成二维码
     * 要转换的地址或字符串
     * <p>
     * 二维码图片大小
     * <p>
     * 二维码颜色
     */
    public static Bitmap createQRCode(String content, int reqHeight, int FOREGROUND_COLOR) {
        // Passes a null logo, so the ratio defaulted later has no effect on the output.
        return createQRCode(content, reqHeight, null, FOREGROUND_COLOR);
    }

    /**
     * 生成二维码
     * 要转换的地址或字符串
     * <p>
     * 二维码图片大小
     */
    public static Bitmap createQRCode(String content, int reqHeight) {
        return createQRCode(content, reqHeight, null);
    }

    /**
     * 生成二维码(带logo)
     * 要转换的地址或字符串
     * <p>
     * 二维码图片大小
     * <p>
     * logo图片
     */
    public static Bitmap createQRCode(String content, int reqHeight, Bitmap logo) {
        return createQRCode(content, reqHeight, logo, Color.BLACK);
    }

    /**
     * 生成二维码(带logo,自定义二维码颜色)
     * 要转换的地址或字符串
     * <p>
     * 二维码图片大小
     * <p>
     * logo图片
     * <p>
     * 二维码颜色
     */
    public static Bitmap createQRCode(String content, int reqHeight, Bitmap logo, int FOREGROUND_COLOR) {
        // Defaults the logo to one fifth of the code width. This path sets a margin of 0 on its
        // way down.
        return createQRCode(content, reqHeight, logo, 0.2f,FOREGROUND_COLOR);
    }

    /**
     * 生成二维码(带logo,自定义logo缩放比例)
     * 要转换的地址或字符串
     * <p>
     * 二维码图片大小
     * <p>
     * logo图片
     * <p>
     * 缩放比例
     */
    public static Bitmap createQRCode(String content, int reqHeight, Bitmap logo, @FloatRange(from = 0.0f, to = 1.0f) float ratio) {
        // Level H lets the code still decode when the centre is covered by a logo. This overload
        // uses a margin of 1 module, while the colour overload below uses 0, so the two paths give
        // different quiet zones.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        //设置编码字符集
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //设置二维码的容错性
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        //设置二维码四周白色区域的大小
        hints.put(EncodeHintType.MARGIN, 1);
        return createQRCode(content, reqHeight, logo, ratio, hints);
    }

    /**
     * 生成二维码(带logo,自定义logo缩放比例和二维码颜色)
     * 要转换的地址或字符串
     * <p>
     * 二维码图片大小
     * <p>
     * logo图片
     * <p>
     * 缩放比例
     * <p>
     * 二维码颜色
     */
    public static Bitmap createQRCode(String content, int reqHeight, Bitmap logo, @FloatRange(from = 0.0f, to = 1.0f) float ratio, int FOREGROUND_COLOR) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        //设置编码字符集
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //设置二维码的容错性
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        //设置二维码四周白色区域的大小
        hints.put(EncodeHintType.MARGIN, 0);
        return createQRCode(content, reqHeight, logo, ratio, hints,FOREGROUND_COLOR);
    }


    /**
     * 生成二维码(带logo,自定义logo缩放比例,自定义生成二维码配置信息)
     * 要转换的地址或字符串
     * <p>
     * 二维码图片大小
     * <p>
     * logo图片
     * <p>
     * 缩放比例
     * <p>
     * 二维码生成配置信息
     */
    public static Bitmap createQRCode(String content, int reqHeight, Bitmap logo, @FloatRange(from = 0.0f, to = 1.0f) float ratio, Map<EncodeHintType, ?> hints) {
        return createQRCode(content, reqHeight, logo, ratio, hints, android.graphics.Color.BLACK);
    }

    /**
     * reqHeight is used for both width and height, so the output is always square.
     */
    public static Bitmap createQRCode(String content, int reqHeight, Bitmap logo, @FloatRange(from = 0.0f, to = 1.0f) float ratio, Map<EncodeHintType, ?> hints, int FOREGROUND_COLOR){
        try {
            // ZXing scales the module grid up to the requested size and fills the rest with
            // margin. This is why the loops can read the matrix for every pixel of reqHeight by
            // reqHeight.
            BitMatrix bm = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, reqHeight, reqHeight,hints);
            int[] pixels = new int[reqHeight * reqHeight];
            for (int y = 0; y < reqHeight; y++) {
                for (int x = 0; x < reqHeight; x++) {
                    if (bm.get(x, y)) {
                        // Row-major index: with reqHeight 200, the cell x=5, y=2 lands at 2*200+5
                        // = 405.
                        pixels[y * reqHeight + x] = FOREGROUND_COLOR;
                    } else {
                        // Unset cells become opaque white, so the background does not take the
                        // foreground colour.
                        pixels[y * reqHeight + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(reqHeight, reqHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, reqHeight, 0, 0, reqHeight, reqHeight);
            if (logo != null){
                // addLogo may return null if drawing throws, and that null is returned to the
                // caller.
                bitmap = addLogo(bitmap, logo, ratio);
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
