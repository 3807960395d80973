// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.PhotoSelectActivity (not served), the
// photo picker. The gallery library is not available, so this picks nothing: it says so and
// returns RESULT_CANCELED.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class PhotoSelectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "相册不可用", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
