package com.prireno.mxn.activity.live.screen;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.prireno.mxn.R;

import java.io.IOException;

/**
 * The camera preview shown over the screen being streamed: the given layout's SurfaceView shows
 * the camera with the given id while the surface exists.
 */
public class CameraFragment extends Fragment implements SurfaceHolder.Callback {

    private final int layoutId;
    private final int cameraId;
    private Camera camera;

    public CameraFragment() {
        this(0, 0);
    }

    public CameraFragment(@LayoutRes int layoutId, int cameraId) {
        this.layoutId = layoutId;
        this.cameraId = cameraId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A preview the framework re-creates lacks its layout and camera, and its activity adds a
        // new one, so it goes before it has a view.
        if (savedInstanceState != null) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        SurfaceView surfaceView = view.findViewById(R.id.camera_surface);
        surfaceView.getHolder().addCallback(this);
        return view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // No camera, or another app holds it: the stream goes on without the preview.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
