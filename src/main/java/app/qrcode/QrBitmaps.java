/*
 * Renders QR codes and other barcodes into Android bitmaps and reads them back. createQrBitmap
 * encodes settings.getColorEffect() into a module matrix, sizes a square canvas from it, and picks
 * each drawing style by comparing CaptureSettings getters with fixed codes; the bar and corner
 * helpers below draw styled data modules onto that shared canvas and skip the three 7×7 finder
 * corners. Styled modules go onto a transparent canvas first, so a later SRC_IN pass recolors only
 * them and a DST_OVER pass puts the background underneath. addLogoAndLabel then places a finished
 * bitmap in a frame and above a title, while encodeBarcodeBitmap and decodeQrCode are separate
 * encode and decode paths that return null when an exception is thrown.
 */
package app.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Hashtable;
import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.bumptech.glide.request.FutureTarget;
import rc.RGBLuminanceSource;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Result;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;

public class QrBitmaps {
    /**
     * Fills the joint between two dark modules that touch only at a corner. For every dark module
     * outside the finder corners it checks the four diagonal neighbours. For each dark one it
     * builds a path from the square spanning the neighbour's center to this module's center, plus
     * a quarter disc inside each of the two cells that share an edge with both modules. It then
     * draws the path with the caller's paint, whose style is left set to FILL.
     */
    public static void drawSmoothCorners(Canvas canvas, ByteMatrix matrix, float margin, float pixelSize, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        // With EVEN_ODD, the quarter discs lie inside the center square and cut holes in it
        // instead of adding to it. The drawn shape is the square minus two rounded bites at its
        // free corners: a concave bridge between the two module centers.
        path.setFillType(Path.FillType.EVEN_ODD);
        RectF rectF = new RectF();
        for (int i1 = 0; i1 < matrix.getWidth(); i1++) {
            for (int i2 = 0; i2 < matrix.getHeight(); i2++) {
                // The three skipped regions are the 7×7 finder patterns at top-left, bottom-left
                // and top-right. i1 is the x index and i2 the y index. ZXing's Encoder matrix has
                // no quiet zone, so the patterns start at index 0.
                if ((i1 < 7 && i2 < 7) || (i1 < 7 && i2 >= matrix.getHeight() - 7) || (i1 >= matrix.getWidth() - 7 && i2 < 7))
                    continue;
                int index = matrix.get(i1, i2);
                // Encoder matrix cells hold 1 for dark and 0 for light, so only dark modules start
                // a bridge.
                if (index != 1)
                    continue;
                // Up-left neighbour: the square's free corners are the centers of the cell above
                // (i1, i2-1) and the cell to the left (i1-1, i2), so the bites are centered there.
                // The bounds test keeps get() inside the matrix.
                if (i1 - 1 >= 0 && i2 - 1 >= 0) {
                    if (matrix.get(i1 - 1, i2 - 1) == 1) {
                        //  左下弧线
                        path.reset();
                        path.moveTo(i1 * pixelSize + margin + pixelSize / 2, (i2 - 1) * pixelSize + margin + pixelSize / 2);  //  中心
                        path.lineTo(i1 * pixelSize + margin, (i2 - 1) * pixelSize + margin + pixelSize / 2);//  左边
                        path.lineTo(i1 * pixelSize + margin + pixelSize / 2, (i2 - 1) * pixelSize + margin + pixelSize);// 下边
                        path.moveTo(i1 * pixelSize + margin, (i2 - 1) * pixelSize + margin + pixelSize / 2);//  左边
                        path.lineTo(i1 * pixelSize + margin + pixelSize / 2, (i2 - 1) * pixelSize + margin + pixelSize);// 下边
                        rectF.set(i1 * pixelSize + margin, (i2 - 1) * pixelSize + margin, i1 * pixelSize + margin + pixelSize, i2 * pixelSize + margin);
                        // Sweep angles run clockwise from +x in screen coordinates, so 90 to 180
                        // goes from bottom to left. That is the lower-left quarter of the cell
                        // above, which lies inside the square added next.
                        path.addArc(rectF, 90, 90);

                        //  中间的矩形
                        rectF.set((i1 - 1) * pixelSize + margin + pixelSize / 2, (i2 - 1) * pixelSize + margin + pixelSize / 2, i1 * pixelSize + margin + pixelSize / 2, i2 * pixelSize + margin + pixelSize / 2);
                        // The square is exactly pixelSize wide, from the neighbour's center to
                        // this module's center.
                        path.addRect(rectF, Path.Direction.CW);

                        //  右上弧线
                        path.moveTo((i1 - 1) * pixelSize + margin + pixelSize / 2, i2 * pixelSize + margin + pixelSize / 2);  //  中心
                        path.lineTo((i1 - 1) * pixelSize + margin + pixelSize, i2 * pixelSize + margin + pixelSize / 2);  //  右边
                        path.lineTo((i1 - 1) * pixelSize + margin + pixelSize / 2, i2 * pixelSize + margin);// 上边

                        path.moveTo((i1 - 1) * pixelSize + margin + pixelSize, i2 * pixelSize + margin + pixelSize / 2);  //  右边
                        path.lineTo((i1 - 1) * pixelSize + margin + pixelSize / 2, i2 * pixelSize + margin);// 上边
                        rectF.set((i1 - 1) * pixelSize + margin, i2 * pixelSize + margin, (i1 - 1) * pixelSize + margin + pixelSize, i2 * pixelSize + margin + pixelSize);
                        path.addArc(rectF, 270, 90);
                        // When both modules are dark, the same pair is visited again from the
                        // neighbour through the down-right case. That visit builds the identical
                        // shape, so it only overpaints it.
                        canvas.drawPath(path, paint);
                    }
                }

                // Up-right neighbour (i1+1, i2-1): the bites are centered on the cell above (i1,
                // i2-1) and the cell to the right (i1+1, i2).
                if (i1 + 1 < matrix.getWidth() && i2 - 1 >= 0) {
                    if (matrix.get(i1 + 1, i2 - 1) == 1) {
                        //  右下弧线
                        path.reset();
                        path.moveTo(i1 * pixelSize + margin + pixelSize / 2, (i2 - 1) * pixelSize + margin + pixelSize / 2);  //  中心
                        path.lineTo(i1 * pixelSize + margin + pixelSize, (i2 - 1) * pixelSize + margin + pixelSize / 2);//  右边
                        path.lineTo(i1 * pixelSize + margin + pixelSize / 2, (i2 - 1) * pixelSize + margin + pixelSize);// 下边
                        path.moveTo(i1 * pixelSize + margin + pixelSize, (i2 - 1) * pixelSize + margin + pixelSize / 2);//  右边
                        path.lineTo(i1 * pixelSize + margin + pixelSize / 2, (i2 - 1) * pixelSize + margin + pixelSize);// 下边
                        rectF.set(i1 * pixelSize + margin, (i2 - 1) * pixelSize + margin, i1 * pixelSize + margin + pixelSize, i2 * pixelSize + margin);
                        // 0 to 90 degrees runs from right to bottom: the lower-right quarter of
                        // the cell above.
                        path.addArc(rectF, 0, 90);

                        //  中间的矩形
                        rectF.set(i1 * pixelSize + margin + pixelSize / 2, (i2 - 1) * pixelSize + margin + pixelSize / 2, (i1 + 1) * pixelSize + margin + pixelSize / 2, i2 * pixelSize + margin + pixelSize / 2);
                        path.addRect(rectF, Path.Direction.CW);

                        //  左上弧线
                        path.moveTo((i1 + 1) * pixelSize + margin + pixelSize / 2, i2 * pixelSize + margin + pixelSize / 2);  //  中心
                        path.lineTo((i1 + 1) * pixelSize + margin, i2 * pixelSize + margin + pixelSize / 2);  //   左边
                        path.lineTo((i1 + 1) * pixelSize + margin + pixelSize / 2, i2 * pixelSize + margin);// 上边

                        path.moveTo((i1 + 1) * pixelSize + margin, i2 * pixelSize + margin + pixelSize / 2);  //  左边
                        path.lineTo((i1 + 1) * pixelSize + margin + pixelSize / 2, i2 * pixelSize + margin);// 上边
                        rectF.set((i1 + 1) * pixelSize + margin, i2 * pixelSize + margin, (i1 + 1) * pixelSize + margin + pixelSize, i2 * pixelSize + margin + pixelSize);
                        // 180 to 270 runs from left to top: the upper-left quarter of the
                        // right-hand cell.
                        path.addArc(rectF, 180, 90);
                        canvas.drawPath(path, paint);
                    }
                }

                // Down-left neighbour (i1-1, i2+1): the bites are centered on the cell to the left
                // (i1-1, i2) and the cell below (i1, i2+1).
                if (i1 - 1 >= 0 && i2 + 1 < matrix.getHeight()) {
                    if (matrix.get(i1 - 1, i2 + 1) == 1) {
                        //  右下弧线
                        path.reset();
                        path.moveTo((i1 - 1) * pixelSize + margin + pixelSize / 2, i2 * pixelSize + margin + pixelSize / 2);  //  中心
                        path.lineTo(i1 * pixelSize + margin, i2 * pixelSize + margin + pixelSize / 2);//  右边
                        path.lineTo((i1 - 1) * pixelSize + margin + pixelSize / 2, (i2 + 1) * pixelSize + margin);// 下边
                        path.moveTo(i1 * pixelSize + margin, i2 * pixelSize + margin + pixelSize / 2);//  右边
                        path.lineTo((i1 - 1) * pixelSize + margin + pixelSize / 2, (i2 + 1) * pixelSize + margin);// 下边
                        rectF.set((i1 - 1) * pixelSize + margin, i2 * pixelSize + margin, i1 * pixelSize + margin, (i2 + 1) * pixelSize + margin);
                        // Lower-right quarter of the left-hand cell, inside the square spanning y
                        // from i2+0.5 to i2+1.5 modules.
                        path.addArc(rectF, 0, 90);

                        //  中间的矩形
                        rectF.set((i1 - 1) * pixelSize + margin + pixelSize / 2, i2 * pixelSize + margin + pixelSize / 2, i1 * pixelSize + margin + pixelSize / 2, (i2 + 1) * pixelSize + margin + pixelSize / 2);
                        path.addRect(rectF, Path.Direction.CW);

                        //  左上弧线
                        path.moveTo(i1 * pixelSize + margin + pixelSize / 2, (i2 + 1) * pixelSize + margin + pixelSize / 2);  //  中心
                        path.lineTo(i1 * pixelSize + margin, (i2 + 1) * pixelSize + margin + pixelSize / 2);  //   左边
                        path.lineTo(i1 * pixelSize + margin + pixelSize / 2, (i2 + 1) * pixelSize + margin);// 上边

                        path.moveTo(i1 * pixelSize + margin, (i2 + 1) * pixelSize + margin + pixelSize / 2);  //  左边
                        path.lineTo(i1 * pixelSize + margin + pixelSize / 2, (i2 + 1) * pixelSize + margin);// 上边
                        rectF.set(i1 * pixelSize + margin, (i2 + 1) * pixelSize + margin, i1 * pixelSize + margin + pixelSize, (i2 + 1) * pixelSize + margin + pixelSize);
                        path.addArc(rectF, 180, 90);
                        canvas.drawPath(path, paint);
                    }
                }

                // Down-right neighbour (i1+1, i2+1): the bites are centered on the cell to the
                // right (i1+1, i2) and the cell below (i1, i2+1).
                if (i1 + 1 < matrix.getWidth() && i2 + 1 < matrix.getHeight()) {
                    if (matrix.get(i1 + 1, i2 + 1) == 1) {
                        //  左下弧线
                        path.reset();
                        path.moveTo((i1 + 1) * pixelSize + margin + pixelSize / 2, i2 * pixelSize + margin + pixelSize / 2);  //  中心
                        path.lineTo((i1 + 1) * pixelSize + margin, i2 * pixelSize + margin + pixelSize / 2);//  左边
                        path.lineTo((i1 + 1) * pixelSize + margin + pixelSize / 2, (i2 + 1) * pixelSize + margin);// 下边
                        path.moveTo((i1 + 1) * pixelSize + margin, i2 * pixelSize + margin + pixelSize / 2);//  左边
                        path.lineTo((i1 + 1) * pixelSize + margin + pixelSize / 2, (i2 + 1) * pixelSize + margin);// 下边
                        rectF.set((i1 + 1) * pixelSize + margin, i2 * pixelSize + margin, (i1 + 2) * pixelSize + margin, (i2 + 1) * pixelSize + margin);
                        path.addArc(rectF, 90, 90);

                        //  中间的矩形
                        rectF.set(i1 * pixelSize + margin + pixelSize / 2, i2 * pixelSize + margin + pixelSize / 2, (i1 + 1) * pixelSize + margin + pixelSize / 2, (i2 + 1) * pixelSize + margin + pixelSize / 2);
                        path.addRect(rectF, Path.Direction.CW);

                        //  右上弧线
                        path.moveTo(i1 * pixelSize + margin + pixelSize / 2, (i2 + 1) * pixelSize + margin + pixelSize / 2);  //  中心
                        path.lineTo((i1 + 1) * pixelSize + margin, (i2 + 1) * pixelSize + margin + pixelSize / 2);  //   右边
                        path.lineTo(i1 * pixelSize + margin + pixelSize / 2, (i2 + 1) * pixelSize + margin);// 上边

                        path.moveTo((i1 + 1) * pixelSize + margin, (i2 + 1) * pixelSize + margin + pixelSize / 2);  //  右边
                        path.lineTo(i1 * pixelSize + margin + pixelSize / 2, (i2 + 1) * pixelSize + margin);// 上边
                        rectF.set(i1 * pixelSize + margin, (i2 + 1) * pixelSize + margin, i1 * pixelSize + margin + pixelSize, (i2 + 1) * pixelSize + margin + pixelSize);
                        // Upper-right quarter of the cell below, the last of the two bites for
                        // this pair.
                        path.addArc(rectF, 270, 90);
                        canvas.drawPath(path, paint);
                    }
                }
            }
        }
    }


    /**
     * Decodes one barcode from the bitmap and returns ZXing's Result. It returns null when nothing
     * is found or anything throws, after printing the stack trace.
     */
    public static Result decodeQrCode(Bitmap bitmap) {
        MultiFormatReader reader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // An empty POSSIBLE_FORMATS set adds no format-specific readers, so MultiFormatReader
        // falls back to its default reader list. The result is therefore not limited to QR codes.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.noneOf(BarcodeFormat.class));
        reader.setHints(hints);
        Result rawResult = null;
        try {
            //将图片转换成二进制图片
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap);
            //初始化解析对象
            BinaryBitmap binaryBitmap = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));

            //开始解析
            rawResult = reader.decodeWithState(binaryBitmap);
            // Returning here still runs the finally block, so reset() is called on success as well
            // as on failure.
            return rawResult;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            reader.reset();
        }
        return null;
    }

    /**
     * Encodes settings.getColorEffect() as a QR matrix and draws it on a new square ARGB bitmap,
     * returning null if the matrix is null or any step throws. getRotationDegrees() picks the
     * base. With 0, modules are drawn on transparency, then colored and backed. With 2 or 3,
     * dot-style modules go over a picture. Any other value draws no modules. getLineSpacing() then
     * adds a logo, picture or text at the center.
     */
    public static Bitmap createQrBitmap(Context mContext, CaptureSettings settings) {
        try {
            Hashtable<EncodeHintType, Object> qrParam = new Hashtable<>();
            qrParam.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            //容错级别
            ErrorCorrectionLevel qrLevel = ErrorCorrectionLevel.H;
            // Level H is the highest error-correction level in the QR standard, and the UTF-8 hint
            // sets the byte-mode character set. getMatrix() gives one cell per module with no
            // quiet zone.
            ByteMatrix byteMatrix = Encoder.encode(settings.getColorEffect(), qrLevel, qrParam).getMatrix();
            if (byteMatrix == null) {
                return null;
            }
            // getMaxDecodeMillis() supplies the requested side length in pixels, and
            // getMaxPictureSize() supplies the margin on each side.
            int maxPreviewSize = settings.getMaxDecodeMillis();
            int margin = settings.getMaxPictureSize();
            // Module size is rounded down so every module is a whole number of pixels, and the
            // side is then shrunk to fit exactly. Example: requested 500, margin 20 and 33 modules
            // give (500-40)/33 = 13 and a side of 13*33+40 = 469.
            int pixelSize = (maxPreviewSize - margin * 2) / byteMatrix.getWidth();
            maxPreviewSize = pixelSize * byteMatrix.getWidth() + margin * 2;
            // A new ARGB_8888 bitmap starts fully transparent. The SRC_IN and DST_OVER passes
            // below rely on that to tell drawn modules from empty space.
            Bitmap qrBitmap = Bitmap.createBitmap(maxPreviewSize, maxPreviewSize, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(qrBitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);

            // One Rect is reused for every draw below, and each use sets all four edges first.
            Rect rect = new Rect();
            if (settings.getRotationDegrees() == 0) {

                // getTextSize() == 23 selects the dot style, where every cell, dark or light, is
                // painted. The color passes are in the other branch, so only the background pass
                // follows this style.
                if (settings.getTextSize() == 23) {
                    for (int i1 = 0; i1 < byteMatrix.getWidth(); i1++) {
                        for (int i2 = 0; i2 < byteMatrix.getHeight(); i2++) {
                            // The test covers the 8×8 finder regions (the 7×7 pattern plus its
                            // separator row and column) and row and column 6 between them, where
                            // the QR standard places the timing patterns. These cells stay full
                            // squares.
                            if ((i1 < 8 && i2 < 8) || (i1 < 8 && i2 >= byteMatrix.getHeight() - 8)
                                    || (i1 >= byteMatrix.getWidth() - 8 && i2 < 8)
                                    || (i1 >= 8 && i1 < byteMatrix.getWidth() - 8 && i2 == 6)
                                    || (i2 >= 8 && i2 < byteMatrix.getWidth() - 8 && i1 == 6)) {
                                //定位点
                                if (byteMatrix.get(i1, i2) == 1) {
                                    paint.setColor(0XFF000000);
                                } else {
                                    // Light cells in these regions get white at 0x99 alpha, so the
                                    // background drawn behind them later shows through partly.
                                    paint.setColor(Color.parseColor("#99FFFFFF"));
                                }
                                //绘制点矩形
                                int left = i1 * pixelSize + margin;
                                int top = i2 * pixelSize + margin;
                                rect.set(left, top, left + pixelSize, top + pixelSize);
                                canvas.drawRect(rect, paint);
                            } else {
                                // All other cells become dots of radius pixelSize/4 centered in
                                // the cell, half the cell width across. The gaps around the dots
                                // take whatever is drawn behind them.
                                if (byteMatrix.get(i1, i2) == 1) {
                                    paint.setColor(0XFF000000);
                                } else {
                                    paint.setColor(0XFFFFFFFF);
                                }
                                //其他点
                                canvas.drawCircle(i1 * pixelSize + margin + pixelSize / 2f, i2 * pixelSize + margin + pixelSize / 2f, pixelSize / 4.f, paint);
                            }
                        }
                    }
                } else {
                    // getPadding() picks the finder style. With 7, the dark finder cells are plain
                    // squares. With 8, the getFrameTop() drawable is stretched over each 7×7
                    // finder before the color pass, so SRC_IN recolors it. With 9 (further down),
                    // the same drawable is drawn after coloring. Other values draw no finders.
                    if (settings.getPadding() == 7) {
                        paint.setColor(0XFF000000);
                        for (int i1 = 0; i1 < byteMatrix.getWidth(); i1++) {
                            for (int i2 = 0; i2 < byteMatrix.getHeight(); i2++) {
                                // Only dark cells are painted, so the finder's light ring stays
                                // transparent until the background pass fills it.
                                if ((i1 < 7 && i2 < 7) || (i1 < 7 && i2 >= byteMatrix.getHeight() - 7) || (i1 >= byteMatrix.getWidth() - 7 && i2 < 7)) {
                                    if (byteMatrix.get(i1, i2) == 1) {
                                        int left = i1 * pixelSize + margin;
                                        int top = i2 * pixelSize + margin;
                                        rect.set(left, top, left + pixelSize, top + pixelSize);
                                        canvas.drawRect(rect, paint);
                                    }
                                }
                            }
                        }
                    } else if (settings.getPadding() == 8) {
                        // Each finder square is 7 modules wide. The bottom-left and top-right
                        // squares are placed from the far edges, which line up with the matrix
                        // because the side was recomputed to fit the modules exactly.
                        Bitmap axis = BitmapFactory.decodeResource(mContext.getResources(), settings.getFrameTop());
                        int left = margin, top = margin, right = (margin + pixelSize * 7), bottom = (margin + pixelSize * 7);
                        rect.set(left, top, right, bottom);
                        canvas.drawBitmap(axis, null, rect, paint);
                        rect.set(left, maxPreviewSize - margin - (pixelSize * 7), right, maxPreviewSize - margin);
                        canvas.drawBitmap(axis, null, rect, paint);
                        rect.set(maxPreviewSize - margin - (pixelSize * 7), top, maxPreviewSize - margin, bottom);
                        canvas.drawBitmap(axis, null, rect, paint);
                    }

                    // getCornerRadius() picks the data-module style. With 4, dark modules are
                    // squares; with 5, a drawable per module; with 16, rounded runs along x and
                    // along y plus diagonal bridges. 17 and 18 give short runs, 19 runs both ways,
                    // and 15 a drawable with 2×2 merging. Code 6 is handled after the color pass.
                    // The black set here stays only if getAntibanding() matches no coloring pass.
                    if (settings.getCornerRadius() == 4) {
                        paint.setColor(0XFF000000);
                        for (int i1 = 0; i1 < byteMatrix.getWidth(); i1++) {
                            for (int i2 = 0; i2 < byteMatrix.getHeight(); i2++) {
                                if ((i1 < 7 && i2 < 7) || (i1 < 7 && i2 >= byteMatrix.getHeight() - 7) || (i1 >= byteMatrix.getWidth() - 7 && i2 < 7))
                                    continue;

                                if (byteMatrix.get(i1, i2) == 1) {
                                    int left = i1 * pixelSize + margin;
                                    int top = i2 * pixelSize + margin;
                                    rect.set(left, top, left + pixelSize, top + pixelSize);
                                    canvas.drawRect(rect, paint);
                                }
                            }
                        }

                    } else if (settings.getCornerRadius() == 5) {
                        // The getFrameLeft() drawable is stretched over each dark module's cell.
                        Bitmap iconBitmap = BitmapFactory.decodeResource(mContext.getResources(), settings.getFrameLeft());
                        for (int i1 = 0; i1 < byteMatrix.getWidth(); i1++) {
                            for (int i2 = 0; i2 < byteMatrix.getHeight(); i2++) {
                                if ((i1 < 7 && i2 < 7) || (i1 < 7 && i2 >= byteMatrix.getHeight() - 7) || (i1 >= byteMatrix.getWidth() - 7 && i2 < 7))
                                    continue;

                                if (byteMatrix.get(i1, i2) == 1) {
                                    int left = i1 * pixelSize + margin;
                                    int top = i2 * pixelSize + margin;
                                    rect.set(left, top, left + pixelSize, top + pixelSize);
                                    canvas.drawBitmap(iconBitmap, null, rect, paint);
                                }
                            }
                        }

                        //垂直、水平弧线
                    } else if (settings.getCornerRadius() == 16) {
                        //垂直弧线
                        drawRoundedVerticalBars(canvas, byteMatrix, margin, pixelSize, 0, byteMatrix.getWidth(), paint);

                        //水平弧线
                        drawRoundedHorizontalBars(canvas, byteMatrix, margin, pixelSize, 0, byteMatrix.getHeight(), paint);

                        //圆角
                        drawSmoothCorners(canvas, byteMatrix, margin, pixelSize, paint);
                        //垂直虚线
                    } else if (settings.getCornerRadius() == 17) {
                        // Runs along x are capped at 3 modules and inset by pixelSize/12 on every
                        // side, so neighbouring runs show a gap. Code 18 does the same along y.
                        drawRoundedVerticalBars(canvas, byteMatrix, margin, pixelSize, pixelSize / 12.f, 3, paint);
                        //水平虚线
                    } else if (settings.getCornerRadius() == 18) {
                        drawRoundedHorizontalBars(canvas, byteMatrix, margin, pixelSize, pixelSize / 12.f, 3, paint);
                        //垂直、水平弧线
                    } else if (settings.getCornerRadius() == 19) {
                        // Both passes use the matrix size as maxLength, so a run ends only at a
                        // light cell or the edge. Runs along x and along y through the same module
                        // simply overpaint each other.
                        drawRoundedVerticalBars(canvas, byteMatrix, margin, pixelSize, 0, byteMatrix.getWidth(), paint);
                        drawRoundedHorizontalBars(canvas, byteMatrix, margin, pixelSize, 0, byteMatrix.getHeight(), paint);

                    } else if (settings.getCornerRadius() == 15) {
                        // A dark module whose right, lower and lower-right neighbours are also
                        // dark gets one drawable stretched over the 2×2 block. Those three cells
                        // are marked in used so they start no drawing of their own. Example: at
                        // (10,10) with (11,10), (10,11) and (11,11) dark, one square two modules
                        // wide is drawn and the other three are skipped later in the scan.
                        Bitmap iconBitmap = BitmapFactory.decodeResource(mContext.getResources(), settings.getFrameLeft());
                        byte[][] used = new byte[byteMatrix.getWidth()][byteMatrix.getHeight()];
                        for (int i1 = 0; i1 < byteMatrix.getWidth(); i1++) {
                            for (int i2 = 0; i2 < byteMatrix.getHeight(); i2++) {
                                if ((i1 < 7 && i2 < 7) || (i1 < 7 && i2 >= byteMatrix.getHeight() - 7) || (i1 >= byteMatrix.getWidth() - 7 && i2 < 7))
                                    continue;

                                if (byteMatrix.get(i1, i2) == 1 && used[i1][i2] == 0) {
                                    //根据相邻多少点
                                    if (i1 + 1 < byteMatrix.getWidth() && i2 + 1 < byteMatrix.getHeight() && byteMatrix.get(i1 + 1, i2) == 1 && byteMatrix.get(i1, i2 + 1) == 1 && byteMatrix.get(i1 + 1, i2 + 1) == 1) {
                                        int left = i1 * pixelSize + margin;
                                        int top = i2 * pixelSize + margin;
                                        rect.set(left, top, left + pixelSize * 2, top + pixelSize * 2);
                                        used[i1 + 1][i2] = 1;
                                        used[i1][i2 + 1] = 1;
                                        used[i1 + 1][i2 + 1] = 1;
                                    } else {
                                        int left = i1 * pixelSize + margin;
                                        int top = i2 * pixelSize + margin;
                                        rect.set(left, top, left + pixelSize, top + pixelSize);
                                    }
                                    canvas.drawBitmap(iconBitmap, null, rect, paint);
                                }
                            }
                        }
                    }

                    canvas.save();
                    // getAntibanding() picks how the pixels drawn so far are colored. SRC_IN keeps
                    // the new color only where the canvas already has alpha, scaled by it, so
                    // transparent gaps stay transparent and a finder drawable from code 8 is
                    // recolored too. Code 0 uses the single getBorderColor().
                    if (settings.getAntibanding() == 0) {
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        paint.setColor(settings.getBorderColor());
                        rect.set(0, 0, maxPreviewSize, maxPreviewSize);
                        canvas.drawRect(rect, paint);
                        // Clearing the xfermode here stops the later finder and multi-image draws
                        // from also being limited to existing pixels.
                        paint.setXfermode(null);
                    } else if (settings.getAntibanding() == 1) {
                        LinearGradient linearGradient;
                        // 按角度计算渐变的起点和终点
                        float x1 = 0, y1 = maxPreviewSize, x2 = 0, y2 = 0;
                        // getFrameWidth() acts as an angle in degrees, clockwise from straight up.
                        // Each 45-degree band pins the start point to one corner and slides the
                        // end along an edge, and tan only gets at most 45 degrees, keeping the
                        // point within [0, side]. Example: side 469 at 30 degrees runs from (0,
                        // 469) to (271, 0); at 60 the end is (469, 198). Angles at or below 0 or
                        // above 360 keep the default bottom-to-top gradient.
                        if ((settings.getFrameWidth() > 0 && settings.getFrameWidth() <= 45)) {
                            x1 = 0;
                            y1 = maxPreviewSize;
                            x2 = (float) (Math.tan(Math.toRadians(settings.getFrameWidth())) * maxPreviewSize);
                            y2 = 0;
                        } else if (45 < settings.getFrameWidth() && settings.getFrameWidth() <= 90) {
                            x1 = 0;
                            y1 = maxPreviewSize;
                            x2 = maxPreviewSize;
                            y2 = (float) (maxPreviewSize - Math.tan(Math.toRadians(90 - settings.getFrameWidth())) * maxPreviewSize);
                        } else if (90 < settings.getFrameWidth() && settings.getFrameWidth() <= 135) {
                            x1 = 0;
                            y1 = 0;
                            x2 = maxPreviewSize;
                            y2 = (float) (Math.tan(Math.toRadians(settings.getFrameWidth() - 90)) * maxPreviewSize);
                        } else if (135 < settings.getFrameWidth() && settings.getFrameWidth() <= 180) {
                            x1 = 0;
                            y1 = 0;
                            x2 = (float) (Math.tan(Math.toRadians(180 - settings.getFrameWidth())) * maxPreviewSize);
                            y2 = maxPreviewSize;
                        } else if (180 < settings.getFrameWidth() && settings.getFrameWidth() <= 225) {
                            x1 = maxPreviewSize;
                            y1 = 0;
                            x2 = (float) (maxPreviewSize - Math.tan(Math.toRadians(settings.getFrameWidth() - 180)) * maxPreviewSize);
                            y2 = maxPreviewSize;
                        } else if (225 < settings.getFrameWidth() && settings.getFrameWidth() <= 270) {
                            x1 = maxPreviewSize;
                            y1 = 0;
                            x2 = 0;
                            y2 = (float) (Math.tan(Math.toRadians(270 - settings.getFrameWidth())) * maxPreviewSize);
                        } else if (270 < settings.getFrameWidth() && settings.getFrameWidth() <= 315) {
                            x1 = maxPreviewSize;
                            y1 = maxPreviewSize;
                            x2 = 0;
                            y2 = (float) (maxPreviewSize - Math.tan(Math.toRadians(settings.getFrameWidth() - 270)) * maxPreviewSize);
                        } else if (315 < settings.getFrameWidth() && settings.getFrameWidth() <= 360) {
                            x1 = maxPreviewSize;
                            y1 = maxPreviewSize;
                            x2 = (float) (maxPreviewSize - Math.tan(Math.toRadians(360 - settings.getFrameWidth())) * maxPreviewSize);
                            y2 = 0;
                        }
                        // The gradient goes from getMaskColor() at the start point to
                        // getLaserColor() at the end point. MIRROR makes the area beyond the end
                        // point run back toward the first color instead of clamping.
                        linearGradient = new LinearGradient(x1, y1, x2, y2, settings.getMaskColor(), settings.getLaserColor(), Shader.TileMode.MIRROR);

                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        paint.setShader(linearGradient);
                        rect.set(0, 0, maxPreviewSize, maxPreviewSize);
                        canvas.drawRect(rect, paint);
                        paint.setXfermode(null);
                    } else if (settings.getAntibanding() == 2) {
                        // Code 2 stretches the getFrameHeight() drawable over the whole canvas,
                        // and it shows only through the pixels already drawn.
                        Bitmap iconBitmap = BitmapFactory.decodeResource(mContext.getResources(), settings.getFrameHeight());
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        rect.set(0, 0, maxPreviewSize, maxPreviewSize);
                        canvas.drawBitmap(iconBitmap, null, rect, paint);
                        paint.setXfermode(null);
                    }

                    // Code 9 draws the same finder drawable as code 8, but after the color pass,
                    // so it keeps its own colors.
                    if (settings.getPadding() == 9) {
                        Bitmap axis = BitmapFactory.decodeResource(mContext.getResources(), settings.getFrameTop());
                        int left = margin, top = margin, right = (margin + pixelSize * 7), bottom = (margin + pixelSize * 7);
                        rect.set(left, top, right, bottom);
                        canvas.drawBitmap(axis, null, rect, paint);
                        rect.set(left, maxPreviewSize - margin - (pixelSize * 7), right, maxPreviewSize - margin);
                        canvas.drawBitmap(axis, null, rect, paint);
                        rect.set(maxPreviewSize - margin - (pixelSize * 7), top, maxPreviewSize - margin, bottom);
                        canvas.drawBitmap(axis, null, rect, paint);
                    }

                    //多图样式
                    if (settings.getCornerRadius() == 6) {
                        // Code 6 takes drawables from getSupportedFormats(), a list of resource
                        // ids. A single id is decoded once; with several, each dark module picks
                        // index (i1 + i2) % length, which forms diagonal stripes, e.g. module
                        // (4,7) with 3 ids uses 11 % 3 = 2. An empty list leaves iconBitmap null,
                        // so the first dark module's draw throws and the method returns null.
                        Bitmap iconBitmap = null;
                        int length = settings.getSupportedFormats().size();
                        if (length == 1) {
                            int res = settings.getSupportedFormats().get(0);
                            iconBitmap = BitmapFactory.decodeResource(mContext.getResources(), res);
                        }
                        for (int i1 = 0; i1 < byteMatrix.getWidth(); i1++) {
                            for (int i2 = 0; i2 < byteMatrix.getHeight(); i2++) {
                                if ((i1 < 7 && i2 < 7) || (i1 < 7 && i2 >= byteMatrix.getHeight() - 7) || (i1 >= byteMatrix.getWidth() - 7 && i2 < 7))
                                    continue;

                                if (byteMatrix.get(i1, i2) == 1) {
                                    if (length > 1) {
                                        int index = (i1 + i2) % length;
                                        int res = settings.getSupportedFormats().get(index);
                                        iconBitmap = BitmapFactory.decodeResource(mContext.getResources(), res);
                                    }
                                    int left = i1 * pixelSize + margin;
                                    int top = i2 * pixelSize + margin;
                                    rect.set(left, top, left + pixelSize, top + pixelSize);
                                    canvas.drawBitmap(iconBitmap, null, rect, paint);
                                }
                            }
                        }
                    }
                }

                // 在已绘制内容下方填充背景色
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                // The shader is cleared first because a gradient left on the paint by code 1 would
                // otherwise replace the background color.
                paint.setShader(null);
                // Under DST_OVER, getBackgroundColor() shows only where the canvas is transparent
                // or partly so. It lands behind the modules, the finders and the translucent cells
                // already drawn.
                paint.setColor(settings.getBackgroundColor());
                rect.set(0, 0, maxPreviewSize, maxPreviewSize);
                canvas.drawRect(rect, paint);
                paint.setXfermode(null);

            } else if (settings.getRotationDegrees() == 2 || settings.getRotationDegrees() == 3) {
                // Codes 2 and 3 first fill the canvas with a picture. Code 2 decodes
                // getSceneMode() as a drawable resource, and code 3 loads getFocusMode() through
                // Glide.
                rect.set(0, 0, maxPreviewSize, maxPreviewSize);
                Bitmap iconBitmap;
                if (settings.getRotationDegrees() == 2) {
                    iconBitmap = BitmapFactory.decodeResource(mContext.getResources(), settings.getSceneMode());
                } else {
                    RequestBuilder requestBuilder = Glide.with(mContext).asBitmap();
                    requestBuilder.load(settings.getFocusMode());
                    // submit().get() blocks the calling thread until Glide finishes, and
                    // override(600, 600) sets the size requested from Glide. A failed load throws,
                    // and the outer catch returns null.
                    iconBitmap = (Bitmap) ((FutureTarget) ((RequestBuilder) requestBuilder.override(600, 600)).submit()).get();
                }
                Rect iconRect = new Rect();
                // The largest centered square is cut from the picture so it is not distorted when
                // stretched over the square canvas. Example: a 600×400 picture keeps (100,
                // 0)-(500, 400).
                if (iconBitmap.getWidth() <= iconBitmap.getHeight()) {
                    iconRect.set(0, (iconBitmap.getHeight() - iconBitmap.getWidth()) / 2, iconBitmap.getWidth(), (iconBitmap.getHeight() - iconBitmap.getWidth()) / 2 + iconBitmap.getWidth());
                } else {
                    iconRect.set((iconBitmap.getWidth() - iconBitmap.getHeight()) / 2, 0, (iconBitmap.getWidth() - iconBitmap.getHeight()) / 2 + iconBitmap.getHeight(), iconBitmap.getHeight());
                }
                canvas.drawBitmap(iconBitmap, iconRect, rect, paint);

                // Modules are drawn over the picture in the same dot style as code 23. No
                // background pass follows, so the gaps show the picture.
                for (int i1 = 0; i1 < byteMatrix.getWidth(); i1++) {
                    for (int i2 = 0; i2 < byteMatrix.getHeight(); i2++) {
                        if ((i1 < 8 && i2 < 8) || (i1 < 8 && i2 >= byteMatrix.getHeight() - 8)
                                || (i1 >= byteMatrix.getWidth() - 8 && i2 < 8)
                                || (i1 >= 8 && i1 < byteMatrix.getWidth() - 8 && i2 == 6)
                                || (i2 >= 8 && i2 < byteMatrix.getWidth() - 8 && i1 == 6)) {
                            //定位点
                            if (byteMatrix.get(i1, i2) == 1) {
                                paint.setColor(0XFF000000);
                            } else {
                                paint.setColor(Color.parseColor("#99FFFFFF"));
                            }
                            //绘制点矩形
                            int left = i1 * pixelSize + margin;
                            int top = i2 * pixelSize + margin;
                            rect.set(left, top, left + pixelSize, top + pixelSize);
                            canvas.drawRect(rect, paint);
                        } else {
                            if (byteMatrix.get(i1, i2) == 1) {
                                paint.setColor(0XFF000000);
                            } else {
                                paint.setColor(0XFFFFFFFF);
                            }
                            //其他点
                            canvas.drawCircle(i1 * pixelSize + margin + pixelSize / 2f, i2 * pixelSize + margin + pixelSize / 2f, pixelSize / 4.f, paint);
                        }
                    }
                }
            }

            // getLineSpacing() adds an overlay at the center, on top of everything drawn so far:
            // 12 a drawable logo, 14 a Glide-loaded picture, 13 text. The box is a quarter of the
            // side. Example: side 469 gives size 117, padding 352 and box (176, 176)-(293, 293).
            if (settings.getLineSpacing() == 12) {
                //在二维码中间添加Logo
                if (settings.getStatusTop() != 0) {
                    //二维码中间添加
                    int size = maxPreviewSize / 4;
                    int padding = maxPreviewSize - size;
                    rect.set(padding / 2, padding / 2, padding / 2 + size, padding / 2 + size);
                    Bitmap logo = BitmapFactory.decodeResource(mContext.getResources(), settings.getStatusTop());
                    paint.setColor(Color.WHITE);
                    canvas.drawBitmap(logo, null, rect, paint);
                }
            } else if (settings.getLineSpacing() == 14) {
                // Code 14 runs only when getHintText() is non-null. The value is passed to Glide's
                // load() and the result is center-cropped to a square like the background picture
                // above.
                if (settings.getHintText() != null) {
                    int size = maxPreviewSize / 4;
                    int padding = maxPreviewSize - size;
                    rect.set(padding / 2, padding / 2, padding / 2 + size, padding / 2 + size);
                    RequestBuilder requestBuilder = Glide.with(mContext).asBitmap();
                    requestBuilder.load(settings.getHintText());
                    Bitmap iconBitmap = (Bitmap) ((FutureTarget) ((RequestBuilder) requestBuilder.override(600, 600)).submit()).get();
                    Rect iconRect = new Rect();
                    if (iconBitmap.getWidth() <= iconBitmap.getHeight()) {
                        iconRect.set(0, (iconBitmap.getHeight() - iconBitmap.getWidth()) / 2, iconBitmap.getWidth(), (iconBitmap.getHeight() - iconBitmap.getWidth()) / 2 + iconBitmap.getWidth());
                    } else {
                        iconRect.set((iconBitmap.getWidth() - iconBitmap.getHeight()) / 2, 0, (iconBitmap.getWidth() - iconBitmap.getHeight()) / 2 + iconBitmap.getHeight(), iconBitmap.getHeight());
                    }
                    paint.setColor(Color.WHITE);
                    canvas.drawBitmap(iconBitmap, iconRect, rect, paint);
                }

            } else if (settings.getLineSpacing() == 13) {
                //二维码中间添加文字
                float statusSize = maxPreviewSize / 12;
                // Text size is the side divided by 12 in integer math, e.g. 480 gives 40. The
                // first pass fills and strokes in white with a stroke of size/16, and the second
                // fills in getStatusColor() at the same spot, which leaves a thin white outline.
                paint.setStrokeWidth(statusSize / 16);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setTextSize(statusSize);
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.LEFT);
                Rect textBounds = new Rect();
                paint.getTextBounds(settings.getStatusText(), 0, settings.getStatusText().length(), textBounds);
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                // This centers the font's line box vertically. With top -40 and bottom 10 on a 480
                // side, (480 - 10 - 40)/2 = 215, and subtracting top gives a baseline of 255.
                float baseline = (float) (maxPreviewSize - fontMetricsInt.bottom + fontMetricsInt.top) / 2
                        - fontMetricsInt.top;
                // With LEFT alignment, starting at half the leftover width centers the measured
                // text horizontally.
                float startX = (maxPreviewSize - textBounds.width()) / 2f;
                canvas.drawText(settings.getStatusText(), startX, baseline, paint);

                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(statusSize);
                paint.setColor(settings.getStatusColor());
                canvas.drawText(settings.getStatusText(), startX, baseline, paint);
            }
            return qrBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Renders any barcode format with zero margin at the size the writer gives for the requested
     * one. Set cells become opaque black and all others opaque white. Returns null on any
     * exception.
     */
    public static Bitmap encodeBarcodeBitmap(String contents, int outputHeight, int outputWidth, BarcodeFormat format) {
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            //容错级别
            if (format == BarcodeFormat.QR_CODE) {
                // ZXing's QR writer reads this hint as a level name, and it is only added for
                // QR_CODE.
                hints.put(EncodeHintType.ERROR_CORRECTION, "H");
            }
            //设置边距
            hints.put(EncodeHintType.MARGIN, "0");

            BitMatrix matrix;
            if (format == BarcodeFormat.QR_CODE) {
                // Width is passed before height, which is the writer's order; this method's own
                // parameters take height first.
                matrix = new QRCodeWriter().encode(contents, format, outputWidth, outputHeight, hints);
            } else {
                matrix = new MultiFormatWriter().encode(contents, format, outputWidth, outputHeight, hints);
            }
            if (matrix == null) {
                return null;
            }
            // PDF417 comes back scaled to whole modules, not at the requested size.
            outputWidth = matrix.getWidth();
            outputHeight = matrix.getHeight();
            // Pixels are row-major at index y * width + x, and setPixels uses the width as its
            // stride.
            int[] pixels = new int[outputWidth * outputHeight];
            for (int y = 0; y < outputHeight; y++) {
                for (int x = 0; x < outputWidth; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * outputWidth + x] = 0xff000000;
                    } else {
                        pixels[y * outputWidth + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, outputWidth, 0, 0, outputWidth, outputHeight);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Places a rendered QR bitmap into an optional frame drawable and adds an optional title below
     * it, reading CaptureSettings fields directly. With neither a frame id (timeoutSeconds) nor a
     * title it returns the input bitmap as is, and it returns null if anything throws. When
     * cornerLength is 0 it writes a value back into settings, so the caller's object changes.
     */
    public static Bitmap addLogoAndLabel(Context mContext, CaptureSettings settings, Bitmap qrBitmap) {
        try {
            if (settings.timeoutSeconds == 0 && settings.title == null) {
                return qrBitmap;
            }
            int maxPreviewSize = 0;
            //画布大小
            int canvasWidth = 0;
            int canvasHeight = 0;
            //实际logo大小
            int logoWidth = 0;
            int logoHeight = 0;
            //二维码图片大小
            int bitmapLeft = 0;
            int bitmapTop = 0;
            int bitmapRight = 0;
            int bitmapBottom = 0;

            // Without a frame, the canvas is maxDecodeMillis wide and the QR fills the top square.
            // With one, the canvas takes the frame's size and the QR fills it minus four insets:
            // previewHeight left, zoomLevel top, cornerWidth right and previewWidth bottom.
            if (settings.timeoutSeconds == 0) {
                maxPreviewSize = settings.maxDecodeMillis;
                canvasWidth = maxPreviewSize;
                bitmapRight = maxPreviewSize;
                bitmapBottom = maxPreviewSize;
            } else {
                Bitmap logo = BitmapFactory.decodeResource(mContext.getResources(), settings.timeoutSeconds);
                canvasWidth = logo.getWidth();
                // The frame's height then serves as maxPreviewSize, both for the title size and
                // for the default cornerLength.
                maxPreviewSize = logo.getHeight();

                bitmapLeft = settings.previewHeight;
                bitmapTop = settings.zoomLevel;
                bitmapRight = logo.getWidth() - settings.cornerWidth;
                bitmapBottom = logo.getHeight() - settings.previewWidth;

                logoWidth = logo.getWidth();
                logoHeight = logo.getHeight();
            }

            // The title's text size is maxPreviewSize/12. cornerLength is the y of the title's top
            // edge and defaults to maxPreviewSize, which puts the title right under the QR when
            // there is no frame.
            int statusSize = maxPreviewSize / 12;
            if (settings.cornerLength == 0) {
                settings.cornerLength = maxPreviewSize;
            }
            // The canvas grows when the title would not fit. Example: maxPreviewSize 600 and
            // cornerLength 600 give size 50; 650 ≥ 600, so the height becomes 600 + 50 + 25 = 675.
            // With cornerLength at its default this branch is always taken.
            if (settings.cornerLength + statusSize >= maxPreviewSize) {
                canvasHeight = settings.cornerLength + statusSize + statusSize / 2;
            } else {
                canvasHeight = maxPreviewSize;
            }
            Bitmap canvasBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(canvasBitmap);

            Paint paint = new Paint();
            paint.setAntiAlias(true);

            Rect rect = new Rect();
            if (settings.timeoutSeconds != 0) {
                // The frame is drawn first, at its own size from the origin, so the QR and the
                // title land on top of it.
                Bitmap logo = BitmapFactory.decodeResource(mContext.getResources(), settings.timeoutSeconds);
                rect.set(0, 0, logoWidth, logoHeight);
                canvas.drawBitmap(logo, null, rect, paint);
            }

            rect.set(bitmapLeft, bitmapTop, bitmapRight, bitmapBottom);
            // The QR bitmap is scaled into this rect whatever its own size.
            canvas.drawBitmap(qrBitmap, null, rect, paint);

            if (settings.title != null) {
                //底部添加文字
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(statusSize);
                paint.setColor(settings.textColor);
                Rect textBounds = new Rect();
                paint.getTextBounds(settings.title, 0, settings.title.length(), textBounds);

                String text = settings.title;
                Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                // Subtracting the font's negative top puts the top of the tallest glyphs at y =
                // cornerLength.
                float baseline = (float) settings.cornerLength - fontMetricsInt.top;
                float startX = (canvasWidth - textBounds.width()) / 2f;
                canvas.drawText(text, startX, baseline, paint);
            }
            return canvasBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Merges consecutive dark modules along x (fixed i2, rising i1) into one rounded bar drawn
     * with the caller's paint, skipping the finder corners. used marks cells already in a bar so
     * they start no bar of their own; it is local, so each call starts fresh. length starts at 1
     * and the loop stops once it passes maxLength, so 3 allows 3 cells. gapOffset insets all four
     * edges, and the radius pixelSize/2 fully rounds the ends when gapOffset is 0.
     */
    public static void drawRoundedVerticalBars(Canvas canvas, ByteMatrix matrix, float margin, float pixelSize, float gapOffset, int maxLength, Paint paint) {
        byte[][] used = new byte[matrix.getWidth()][matrix.getHeight()];
        RectF rectF = new RectF();
        for (int i1 = 0; i1 < matrix.getWidth(); i1++) {
            for (int i2 = 0; i2 < matrix.getHeight(); i2++) {
                if ((i1 < 7 && i2 < 7) || (i1 < 7 && i2 >= matrix.getHeight() - 7) || (i1 >= matrix.getWidth() - 7 && i2 < 7))
                    continue;

                // A dark start cell always passes the loop test once, so count ends at least one
                // past i1 and a bar is never empty.
                if (matrix.get(i1, i2) == 1 && used[i1][i2] == 0) {
                    int count = i1;
                    int length = 1;
                    while (count < matrix.getWidth() && matrix.get(count, i2) == 1 && length <= maxLength) {
                        used[count][i2] = 1;
                        count++;
                        length++;
                    }

                    // The right edge is count * pixelSize, the far side of the last cell in the
                    // run. Example: cells 5 to 7 with margin 20 and pixelSize 10 span x from 70 to
                    // 100.
                    rectF.set(i1 * pixelSize + margin + gapOffset, i2 * pixelSize + margin + gapOffset,
                            count * pixelSize + margin - gapOffset, i2 * pixelSize + margin + pixelSize - gapOffset);
                    canvas.drawRoundRect(rectF, pixelSize / 2, pixelSize / 2, paint);
                }
            }
        }
    }

    /**
     * Works like the x version, but runs along y (fixed i1, rising i2), so each bar is one module
     * wide and count ends at the row after its last cell.
     */
    public static void drawRoundedHorizontalBars(Canvas canvas, ByteMatrix matrix, float margin, float pixelSize, float gapOffset, int maxLength, Paint paint) {
        byte[][] used = new byte[matrix.getWidth()][matrix.getHeight()];
        RectF rectF = new RectF();
        for (int i1 = 0; i1 < matrix.getWidth(); i1++) {
            for (int i2 = 0; i2 < matrix.getHeight(); i2++) {
                if ((i1 < 7 && i2 < 7) || (i1 < 7 && i2 >= matrix.getHeight() - 7) || (i1 >= matrix.getWidth() - 7 && i2 < 7))
                    continue;

                if (matrix.get(i1, i2) == 1 && used[i1][i2] == 0) {
                    int count = i2;
                    int length = 1;
                    while (count < matrix.getHeight() && matrix.get(i1, count) == 1 && length <= maxLength) {
                        used[i1][count] = 1;
                        count++;
                        length++;
                    }

                    // Example: cells 2 to 4 in one column with margin 20 and pixelSize 10 span y
                    // from 40 to 70.
                    rectF.set(i1 * pixelSize + margin + gapOffset, i2 * pixelSize + margin + gapOffset,
                            i1 * pixelSize + margin + pixelSize - gapOffset, count * pixelSize + margin - gapOffset);
                    canvas.drawRoundRect(rectF, pixelSize / 2, pixelSize / 2, paint);
                }
            }
        }
    }

}
