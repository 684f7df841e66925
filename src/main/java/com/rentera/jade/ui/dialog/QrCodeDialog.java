/*
 * Shows a QR code for an account in a dialog and also offers the static encoder it draws with.
 * show replaces any dialog this instance still holds, and InitView then picks the account id,
 * sizes the code from the screen width and puts the bitmap into image_qr_code. accountId and the
 * screen size are read only inside InitView, so they take effect at the next show.
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rentera.frame.tool.DisplayTool;
import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;

import java.util.EnumMap;
import java.util.Map;

/**
 * 个人二维码。内容是 ScanQrCodeFgm 认得的 "YUHELI:" 加账号 id，扫到后打开该用户主页。
 * accountId 为 0（未设置）时用当前登录账号。image_close 关闭。
 */
public class QrCodeDialog {

    /**
     * 扫码页识别的前缀（见 ScanQrCodeFgm.LoadScan）
     */
    public static final String PREFIX = "YUHELI:";

    /**
     * Read only when show runs. A value of 0 falls back to the id in the Account singleton.
     */
    public int accountId;

    private DialogView.Builder builder;
    private Context mContext;
    private View view;

    public View show(Context context) {
        this.mContext = context;
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(context, R.layout.dialog_qr_code);
        builder.show(true);
        view = builder.getView();
        InitView();
        return view;
    }

    public void dismiss() {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (builder != null) {
            builder.dismiss();
        }
    }

    private void InitView() {
        ViewTool.InitView(mContext, view, R.id.llParent, 80);
        ImageView image_qr_code = view.findViewById(R.id.image_qr_code);
        int id = accountId != 0 ? accountId : Account.getInstance().accountId;
        // The code is three fifths of the screen width in integer math. For example, 1080 px gives
        // 1080 * 3 / 5 = 648 px. A width of zero or less falls back to 400 px.
        int size = DisplayTool.INSTANCE.getScreenWidth(mContext) * 3 / 5;
        Bitmap bitmap = createQrCode(PREFIX + id, size > 0 ? size : 400);
        // If encoding fails, the ImageView keeps whatever the layout gave it.
        if (bitmap != null) {
            image_qr_code.setImageBitmap(bitmap);
        }
        view.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 把 content 编成 size x size 的黑白二维码；编码失败时返回 null
     */
    public static Bitmap createQrCode(String content, int size) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII content encode. MARGIN 1 keeps the quiet zone at one module instead
        // of ZXing's wider default.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // QRCodeWriter may return a matrix larger than the requested size when the code needs
            // more modules, so the bitmap takes its width and height from the matrix.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // The pixels are stored row by row with stride width. For example, with width
                    // 648 the point x=2, y=1 lands at index 650, which matches the stride given to
                    // setPixels.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // Returns null, and InitView checks for it before setting the image.
            e.printStackTrace();
            return null;
        }
    }
}
