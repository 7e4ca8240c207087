/*
 * Probes whether the microphone and a camera can actually be used by opening each briefly and
 * releasing it. checkAudioRecord records one buffer of 44.1 kHz mono 16-bit PCM and maps the
 * outcome to one of three status constants. checkCamera opens a camera, writes its parameters back
 * and reports whether any step threw.
 */
package app.common;

import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * 设备能力检测工具。
 */
public class DeviceCapabilityChecker {

    public static final int STATUS_OK = 1;
    public static final int STATUS_ERROR = -1;
    public static final int STATUS_NO_DATA = -2;

    public DeviceCapabilityChecker() {
    }

    /**
     * 检测麦克风是否可用。
     * @return {@link #STATUS_OK}, {@link #STATUS_ERROR}, {@link #STATUS_NO_DATA}
     */
    public static int checkAudioRecord() {
        // 16 bit sample size
        int BUFFER_SIZE = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        // Start recording pcm frames with a AudioRecord object.
        AudioRecord audio = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 44100, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE * 100); // 44.1kHz, Mono, 16-bit
        // getMinBufferSize counts bytes, so this short array reads twice the minimum number of
        // bytes, from a recorder whose buffer is 100 times the minimum.
        short[] buffer = new short[BUFFER_SIZE];
        try {
            audio.startRecording();
        } catch (Exception e) {
            audio.release();
            return STATUS_NO_DATA; // no data -> fail
        }
        // startRecording can return without throwing while the recorder is not recording; that
        // case is reported as STATUS_ERROR rather than STATUS_NO_DATA.
        if (audio.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audio.stop();
            audio.release();
            return STATUS_ERROR; // recording failure
        }
        int numberRead = audio.read(buffer, 0, BUFFER_SIZE);
        // A zero or negative count covers both an empty read and AudioRecord error codes, which
        // are negative.
        if (numberRead <= 0) {
            audio.stop();
            audio.release();
            return STATUS_NO_DATA; // no data -> fail
        }
        audio.stop();
        audio.release();
        return STATUS_OK; // data is good
    }

    /**
     * 判断摄像机是否可用。
     * @return boolean
     */
    public static synchronized boolean checkCamera(int cameraType) {
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open(cameraType);
            // Reading the parameters and writing them back makes the probe fail on devices where
            // open succeeds but the camera cannot be configured.
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            e.printStackTrace();
            canUse = false;
        } finally {
            // The camera is released in every case, so the probe does not keep it locked.
            if (mCamera != null) {
                mCamera.release();
            }
        }
        return canUse;
    }
}
