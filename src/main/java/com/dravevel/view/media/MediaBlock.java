/*
 * Manages the media of one event form on an activity's layout: a grid of picked images with a
 * trailing add cell, one captured video, and one audio clip recorded while the mic icon is held.
 * It is both the grid's adapter and a click handler that the screen wires to the video and audio
 * controls; the screen also forwards its activity results and calls release when it closes.
 * images, video and hasAudio are the state that addTo turns into multipart file parts, and content
 * is read only when addTo is called.
 */
package com.dravevel.view.media;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Chronometer;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravevel.scenic.mlsx.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * The pictures, video and audio clip of an event (layout media_block) in the given screen. The
 * screen passes it the clicks of fiv_show, fiv_play, img_video_del, audio_play and img_audio_del,
 * and its activity results; the grid and the held mic work by themselves.
 */
public class MediaBlock extends BaseAdapter implements View.OnClickListener {

    public static final int PICK_IMAGES = 701;
    public static final int CAPTURE_VIDEO = 702;
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    private final Activity activity;
    private final GridView grid;
    private final Chronometer chronometer;
    private final TextView info;
    private final List<Uri> images = new ArrayList<>();
    private final File audio;
    private Uri video;
    private boolean hasAudio;
    private MediaRecorder recorder;
    private MediaPlayer player;

    public MediaBlock(final Activity activity) {
        this.activity = activity;
        // One fixed cache file, so each recording overwrites the last clip and at most one clip
        // exists.
        audio = new File(activity.getCacheDir(), "event_audio.amr");
        chronometer = activity.findViewById(R.id.time_display);
        info = activity.findViewById(R.id.tv_info);
        grid = activity.findViewById(R.id.grid_upload_pictures);
        grid.setAdapter(this);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getCount is images.size() + 1, so the last position is the add cell; a tap on
                // any other cell removes that image.
                if (position == images.size()) {
                    activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), PICK_IMAGES);
                } else {
                    images.remove(position);
                    notifyDataSetChanged();
                }
            }
        });
        // Returning true claims the press from ACTION_DOWN, which lets the same listener receive
        // the ACTION_UP or ACTION_CANCEL that stops recording.
        activity.findViewById(R.id.mic_icon).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    record();
                } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopRecording();
                }
                return true;
            }
        });
        // Sizes the grid for the lone add cell: one row of 80 dp.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < images.size() ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) view = LayoutInflater.from(activity).inflate(R.layout.item_media_img, parent, false);
        ImageView img = view.findViewById(R.id.media_img);
        boolean add = position == images.size();
        view.findViewById(R.id.media_img_del).setVisibility(add ? View.GONE : View.VISIBLE);
        // A recycled view may still have a load running for its former position; clearing it keeps
        // that image from landing on the add cell.
        Glide.clear(img);
        if (add) {
            img.setImageResource(android.R.drawable.ic_input_add);
        } else {
            Glide.with(activity).load(images.get(position)).into(img);
        }
        return view;
    }

    /** The grid sits in scrolling screens, so it takes the height of all its rows. */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // One 80 dp row for every four images plus one, counted as images / 4 + 1: 3 images give 1
        // row, 4 give 2 and 8 give 3.
        grid.getLayoutParams().height = (int) ((images.size() / 4 + 1) * 80 * activity.getResources().getDisplayMetrics().density);
        grid.requestLayout();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Without camera permission, allowed asks for it and nothing opens; the user taps again
        // once it is granted.
        if (id == R.id.fiv_show && allowed(Manifest.permission.CAMERA)) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), CAPTURE_VIDEO);
        } else if (id == R.id.fiv_play) {
            // The grant flag lets the viewing app read the content uri it is handed.
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(video, "video/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } else if (id == R.id.img_video_del) {
            video = null;
            showVideo();
        } else if (id == R.id.audio_play) {
            play();
        } else if (id == R.id.img_audio_del) {
            // Playback stops before the file is deleted, and the chronometer base resets so it
            // reads zero.
            stopPlaying();
            hasAudio = false;
            audio.delete();
            chronometer.setBase(SystemClock.elapsedRealtime());
            showAudio();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored for both requests.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == PICK_IMAGES) {
            // A multiple pick comes as ClipData and a single one as getData; ClipData is checked
            // first.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) images.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                images.add(data.getData());
            }
            notifyDataSetChanged();
        } else if (requestCode == CAPTURE_VIDEO && data.getData() != null) {
            video = data.getData();
            showVideo();
        }
    }

    /** Adds the pictures (image0, image1, ...), the video and the audio clip as file parts. */
    public void addTo(MultipartBody.Builder body) throws IOException {
        for (int i = 0; i < images.size(); i++) {
            // Parts are named image0, image1 and so on in grid order, each with the file name
            // imageN.jpg.
            body.addFormDataPart("image" + i, "image" + i + ".jpg", read(images.get(i)));
        }
        if (video != null) body.addFormDataPart("video", "video.mp4", read(video));
        // The clip is sent from its cache file only when the last recording stopped with data.
        if (hasAudio) body.addFormDataPart("audio", audio.getName(), RequestBody.create(OCTET, audio));
    }

    /** Stops the recorder and the player; the screen calls it when it closes. */
    public void release() {
        // Stopping the recorder first also stores or drops its clip and resets the mic display.
        stopRecording();
        stopPlaying();
    }

    private RequestBody read(Uri uri) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // Reads the whole content into memory. The stream closes either way, and a failure to
            // open or read reaches the caller of addTo as an IOException.
            return RequestBody.create(OCTET, Okio.buffer(Okio.source(in)).readByteArray());
        }
    }

    private void showVideo() {
        boolean has = video != null;
        // The capture button shows only when there is no video; the preview, play and delete
        // controls show only when there is one.
        show(R.id.fiv_show, !has);
        show(R.id.fiv_show2, has);
        show(R.id.fiv_play, has);
        show(R.id.img_video_del, has);
        if (has) Glide.with(activity).load(video).into((ImageView) activity.findViewById(R.id.fiv_show2));
    }

    private void showAudio() {
        show(R.id.img_audio, hasAudio);
        show(R.id.audio_play, hasAudio);
        show(R.id.img_audio_del, hasAudio);
    }

    private void show(int id, boolean visible) {
        activity.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void record() {
        // Without permission no recorder is created, so the stopRecording that follows on release
        // finds none and does nothing.
        if (!allowed(Manifest.permission.RECORD_AUDIO)) return;
        // Playback stops first because the recording writes to the file being played.
        stopPlaying();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(audio.getPath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            // A failed prepare leaves recorder null, the same state as a missing permission.
            recorder.release();
            recorder = null;
            return;
        }
        recorder.start();
        // The chronometer counts from zero for this recording.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        info.setText("松开结束");
        show(R.id.img_audio_tag, true);
    }

    private void stopRecording() {
        if (recorder == null) return;
        try {
            recorder.stop();
            hasAudio = true;
        } catch (RuntimeException tooShort) {
            hasAudio = false;
        }
        recorder.release();
        recorder = null;
        chronometer.stop();
        info.setText("按住录音");
        show(R.id.img_audio_tag, false);
        showAudio();
    }

    private void play() {
        // Only one player exists at a time; any previous one is released first.
        stopPlaying();
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is released as soon as the clip ends.
                stopPlaying();
            }
        });
        try {
            player.setDataSource(audio.getPath());
            player.prepare();
            player.start();
        } catch (IOException e) {
            stopPlaying();
        }
    }

    private void stopPlaying() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private boolean allowed(String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true;
        // The answer to this request is not handled here; returning false makes the caller skip
        // its action for now.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 703);
        return false;
    }
}
