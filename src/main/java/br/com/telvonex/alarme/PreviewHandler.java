/*
 * Message 0 starts a photo loop: handleMessage opens the camera once and asks for a picture,
 * onPictureTaken writes the JPEG, counts it and schedules the next shot a second later.
 */
package br.com.telvonex.alarme;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes one camera picture per message and saves it as a JPEG file on external storage, until
 * numberPhoto pictures are taken.
 */
class PreviewHandler extends Handler implements Camera.PictureCallback {

	final AlarmeService	service;

	PreviewHandler(AlarmeService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			if ( service.camera == null ) service.camera = Camera.open();
			// The camera needs a running preview before takePicture, so an off-screen texture
			// serves as the preview target.
			service.camera.setPreviewTexture(new SurfaceTexture(0));
			service.camera.startPreview();
			service.camera.takePicture(null, null, this);
		}
		catch (Exception e) {}
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		try {
			// The timestamp and the counter together give each picture its own file name.
			File file = new File(Environment.getExternalStorageDirectory(), "alarme_" + System.currentTimeMillis() + "_" + service.counter + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			out.write(data);
			out.close();
		}
		catch (Exception e) {}

		service.counter++;
		// With numberPhoto "3", shots are taken at counter 0, 1 and 2, and the loop stops early
		// once triggered turns false.
		if ( service.triggered && service.counter < Integer.valueOf(Alarme.settings.numberPhoto) ) sendEmptyMessageDelayed(0, 1000);
	}
}
