// Stand-in for TedImagePicker (io.github.ParkSangGwon:tedimagepicker): the served 1.3.2 lacks
// Builder.cameraPermissionErrorMessage, which the code calls. Picks through the system picker (ACTION_GET_CONTENT)
// from a headless fragment. A multiple pick answers the preselected items plus the new ones, at most max items in all
// (the max message is shown when more were picked). The options of the library's own picker screen (button, camera
// tile, title, album drop-down, zoom) have no counterpart there.
package gun0912.tedimagepicker.builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import gun0912.tedimagepicker.builder.listener.OnMultiSelectedListener;
import gun0912.tedimagepicker.builder.listener.OnSelectedListener;
import gun0912.tedimagepicker.builder.type.ButtonGravity;
import gun0912.tedimagepicker.builder.type.MediaType;

public final class TedImagePicker {
    private TedImagePicker() {
    }

    public static Builder with(Context context) {
        // Unlike the library's with, which takes any Context, this stub casts to FragmentActivity,
        // so an Application or other plain Context fails here with a ClassCastException.
        return new Builder((FragmentActivity) context);
    }

    public static final class Builder {
        private final FragmentActivity activity;
        private final List<Uri> selected = new ArrayList<>();
        private MediaType mediaType = MediaType.IMAGE;
        private int max = Integer.MAX_VALUE;
        private String maxMessage;

        Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder max(int max, String maxMessage) {
            this.max = max;
            this.maxMessage = maxMessage;
            return this;
        }

        public Builder selectedUri(List<Uri> uris) {
            selected.clear();
            selected.addAll(uris);
            return this;
        }

        public Builder buttonGravity(ButtonGravity gravity) {
            return this;
        }

        public Builder showCameraTile(boolean show) {
            return this;
        }

        public Builder cameraTileImage(int drawableRes) {
            return this;
        }

        public Builder showTitle(boolean show) {
            return this;
        }

        public Builder cameraPermissionErrorMessage(String message) {
            return this;
        }

        public Builder dropDownAlbum() {
            return this;
        }

        public Builder zoomIndicator(boolean show) {
            return this;
        }

        public void start(OnSelectedListener listener) {
            pick(false, uris -> listener.onSelected(uris.get(0)));
        }

        public void startMultiImage(OnMultiSelectedListener listener) {
            Context app = activity.getApplicationContext();
            pick(max > 1, picked -> {
                List<Uri> added = new ArrayList<>();
                for (Uri uri : picked) {
                    if (!selected.contains(uri) && !added.contains(uri)) {
                        added.add(uri);
                    }
                }
                int room = max - selected.size();
                if (added.size() > room) {
                    if (maxMessage != null) {
                        Toast.makeText(app, maxMessage, Toast.LENGTH_SHORT).show();
                    }
                    added = added.subList(0, Math.max(room, 0));
                }
                List<Uri> all = new ArrayList<>(selected);
                all.addAll(added);
                listener.onSelected(all);
            });
        }

        private void pick(boolean multiple, Consumer<List<Uri>> onPicked) {
            PickerFragment fragment = new PickerFragment();
            fragment.request = new Intent(Intent.ACTION_GET_CONTENT).setType(mediaType.mimeType)
                    .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            fragment.onPicked = onPicked;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "TedImagePicker").commitAllowingStateLoss();
        }
    }

    public static class PickerFragment extends Fragment {
        private Intent request;
        private Consumer<List<Uri>> onPicked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            if (onPicked == null) {
                remove();
            } else {
                startActivityForResult(request, 1);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            remove();
            if (!uris.isEmpty()) {
                onPicked.accept(uris);
            }
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
