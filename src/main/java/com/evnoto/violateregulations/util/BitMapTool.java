/*
 * Draws a 144-pixel rounded square tile showing a number, colored by that number, and keeps one
 * downloaded image in the app's cache directory. updateQrcodeImage passes a URL through
 * getRequest, readInputStream and BitmapFactory, then writes the decoded picture to the cache
 * file. getQrcodeImagePath then reports that file's path, or an empty string until a download has
 * succeeded.
 */
package com.evnoto.violateregulations.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.evnoto.violateregulations.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.res.ColorRes;

@EBean
public class BitMapTool {

	private static OLog oLog = new OLog(OLog.NOLOG,"BitMapTool");

    /**
     * Filled from color resources by BitMapTool_ when it is constructed or rebound. Being static,
     * they keep the last values loaded, shared by every instance.
     */
    @ColorRes(R.color.lightgray)
    static
	int lightgray;

    @ColorRes(R.color.lightyellow)
    static
	int lightyellow;

    /**
     * The same name serves as the download target in updateQrcodeImage and as the file checked by
     * getQrcodeImagePath.
     */
    static final String fileName = "qrcode.png";

//	 bmp图像宽度
	private static int bmpWidth = 144;
//	 bmp图像高度
	private static int bmpHeight = 144;
	private static int roundRadiusX = 20;
	private static int roundRadiusY = 20;

	
	
	/**
	 * 生成限行数字位图
	 * @param number 显示在中间的数字
	 * @return
	 */
	public static Bitmap genNumberBitmap(String number,int padding_left){

		// Stays 0 for a null or blank string, which gives the gray tile; a non-numeric string
		// makes parseInt throw NumberFormatException.
		int num = 0;
		if(CommonUtils.isNotEmptyString(number))
			num = Integer.parseInt(number);

        Bitmap numberBitmap = Bitmap.createBitmap(bmpWidth, bmpHeight,Bitmap.Config.ARGB_8888);  
		Canvas canvas = new Canvas(numberBitmap);
		RectF rectf = new RectF(0, 0, bmpWidth, bmpHeight);
		Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		// Thresholds are below 1 gray, 1 to 3 blue, and 4 and above red; e.g. "2" gives blue and
		// "07" parses to 7, giving red.
		if(num < 1)
			backgroundPaint.setColor(Color.LTGRAY);
		else if(num < 4)
			backgroundPaint.setColor(Color.rgb(81,156,238));
        else
			backgroundPaint.setColor(Color.RED);

        canvas.drawRoundRect(rectf, roundRadiusX, roundRadiusY, backgroundPaint);  
		Paint textPaint ;
		// Numbers below 4 use a plain paint; from 4 up the text is fake-bold and anti-aliased.
		if(num<4)
		{
			textPaint = new Paint();
			textPaint.setColor(Color.WHITE);
		}
		else
		{
			textPaint = new Paint(Paint.FAKE_BOLD_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			textPaint.setColor(Color.WHITE);
		}
		textPaint.setTextSize(80);
		textPaint.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		float x = bmpWidth/2;
		// Places the baseline so the font's top-to-bottom box is vertically centered: with, say,
		// top = -76 and bottom = 20 the box is 96 tall, the margin is (144 - 96) / 2 = 24, and y =
		// 144 - 24 - 20 = 100, so the box spans 24 to 120.
		float y = bmpHeight-(bmpHeight-(fm.bottom-fm.top))/2 - fm.bottom;//这样算的才是居中

		// The original string is drawn, not num, so "03" shows as "03"; null draws nothing.
		canvas.drawText(number == null ? "" : number, x, y, textPaint);
		oLog.i("genNumberBitmap","canvas.drawText:x="+bmpWidth/2+" y="+y);

        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return numberBitmap;
	}
	
	/**
	 * 获得缓存中的二维码图片地址
	 * @param context
	 * @return
	 */
	public static String getQrcodeImagePath(Context context){
		// An empty string, not null, signals that no cached file exists.
		String imagePath = "";
		File file = new File(context.getCacheDir(), fileName);
		String qrcodeImagePath = context.getCacheDir() + "/" + fileName;
		if (file.exists())
		{
			imagePath = qrcodeImagePath;
			oLog.i("getQrcodeImagePath","file存在，使用缓存图片，imagePath = " + imagePath);
		}
		else{
			oLog.i("getQrcodeImagePath","file不存在 ，使用默认图片");
		}
		return imagePath;

	}

	

	/**
	 * 使用get请求获取二维码图片
	 * @param path 地址
	 * @return
	 * @throws Exception
	 */
	public static InputStream getRequest(String path) throws Exception {
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET"); // 设置请求方式
		conn.setConnectTimeout(5 * 1000); // 设置请求过时时间
		InputStream inStream = null;
		// Any other status leaves the stream null; readInputStream then throws on it, and
		// updateQrcodeImage catches that like any other failure.
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK){ // 200意味着连接成功
			inStream = conn.getInputStream(); // 获取服务器响应中的流
		}
		return inStream;
	}
	
	/*
	 * 根据流读出bytes
	 */
	public static byte[] readInputStream(InputStream instream) throws Exception{
	      // Reads 4 KiB at a time until end of stream; an empty stream yields a zero-length array,
	      // and the input stream is closed on normal return.
	      ByteArrayOutputStream outStream = new ByteArrayOutputStream(); 
	      byte[] buffer = new byte[1024 * 4]; 
	      int len = 0; 
	      while( (len=instream.read(buffer)) != -1){ 
	          outStream.write(buffer, 0, len); 
	      } 
	      outStream.close(); 
	      instream.close(); 
	      return outStream.toByteArray(); 
   } 
	
	/**
	 * 更新二维码图片
	 * @param context
	 * @param uri
	 */
	public static void updateQrcodeImage(Context context,final String uri){
		// Blank or null addresses return without touching the cache.
		if(CommonUtils.isEmptyString(uri))
			return;
		// The cache file is opened only after the download has decoded. A network or decode
		// failure (decodeByteArray returns null) leaves the previous file untouched.
		final File file = new File(context.getCacheDir(), fileName);
		try {
			InputStream in = getRequest(uri);
			byte[] bytes = readInputStream(in);
            Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			if (b == null)
				throw new IOException("not an image: " + uri);
			FileOutputStream out = new FileOutputStream(file);
			b.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			oLog.i("updateQrcodeImage", "使用网络中的二维码图片成功更新本地缓存");
		} catch (Exception e) {
			oLog.e("updateQrcodeImage", e.toString());
		}
	}

}
