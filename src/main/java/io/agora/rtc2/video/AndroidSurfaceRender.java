/*
 * Forwards the lifecycle events of a SurfaceView's drawing surface to native rendering code,
 * identified by a long handle. The constructor registers this object as the holder's callback.
 * From then on, each created, changed or destroyed event is passed to the matching native method
 * with the handle. This happens only while the handle is nonzero. The handle can be swapped
 * through setNativeHandle, and getSurface exposes the current surface once it is valid.
 */
package io.agora.rtc2.video;

import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class AndroidSurfaceRender implements SurfaceHolder.Callback {
   private static final String TAG = "AndroidSurfaceRender";
   /**
    * Zero means no native peer is attached; the callbacks then only log.
    */
   private long mNativeHandle = 0;
   private SurfaceHolder holder;

   public AndroidSurfaceRender(SurfaceView view, long handle){
      Log.i(TAG, "constuctor:view="+view+" handle="+handle);
      mNativeHandle = handle;
      holder = view.getHolder();
      // With no holder, no callbacks are ever delivered and getSurface always returns null.
      if (holder != null) {
         holder.addCallback(this);
      }  else {
         Log.e(TAG, "error!holder is null!");
      }
   }

   public Surface getSurface(){
      if (holder != null) {
         Surface surface = holder.getSurface();
         // Before surfaceCreated, or after surfaceDestroyed, the surface is not valid, so callers
         // get null.
         if (surface.isValid()) {
            return surface;
         }
      }
      return null;
   }

   /**
    * Setting a nonzero handle after surfaceCreated has fired means native code never receives that
    * creation event; setting zero stops all further forwarding.
    */
   public void setNativeHandle(long handle) {
         Log.i(TAG, "setNativeHandle:handle="+handle);
         mNativeHandle = handle;
   }

   @Override
   public void surfaceCreated(SurfaceHolder holder) {
      Log.i(TAG, "surfaceCreated:mNativeHandle="+mNativeHandle);
      if ( mNativeHandle != 0 ) {
         if (holder.getSurface() != null)
            nativeSurfaceCreated(mNativeHandle, holder.getSurface());
         else
         {
            Log.e(TAG, "surfaceCreated:surface==null!");
         }
      }
   }
   @Override
   public void surfaceChanged(SurfaceHolder holder, int format, int in_width, int in_height) {
      Log.i(TAG, "surfaceChanged:format="+format+" in_width="+in_width+" in_height="+in_height+ " mNativeHandle="+mNativeHandle);
      if ( mNativeHandle != 0 ) {
         if (holder.getSurface() != null)
            nativeSurfaceChanged(mNativeHandle, holder.getSurface(), format, in_width, in_height);
         else
         {
            Log.e(TAG, "surfaceChanged:surface==null!");
         }
      }
   }

   public void surfaceDestroyed(SurfaceHolder holder) {
         Log.i(TAG, "surfaceDestroyed, mNativeHandle=" + mNativeHandle);
      // Unlike the other callbacks, this passes no surface, so it has no null check.
      if ( mNativeHandle != 0 ) {
         nativeSurfaceDestroyed(mNativeHandle);
      }
   }

   private native void nativeSurfaceChanged(long handle, Surface surface, int format, int in_width, int in_height);
   private native void nativeSurfaceCreated(long handle, Surface surface);
   private native void nativeSurfaceDestroyed(long handle);

}
