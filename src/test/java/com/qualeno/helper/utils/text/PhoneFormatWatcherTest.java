package com.qualeno.helper.utils.text;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneFormatWatcherTest {

    @Test
    public void groupsDigitsOnlyAndDeletesThroughASpace() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.addTextChangedListener(new PhoneFormatWatcher(edit));
        edit.setText("13800000000");
        assertEquals("138 0000 0000", edit.getText().toString());

        // backspace right after the first space takes the space and the digit before it
        edit.setSelection(4);
        edit.getText().delete(3, 4);
        assertEquals("130 0000 000", edit.getText().toString());
        assertEquals(2, edit.getSelectionEnd());

        edit.setText("name@mail.com 1");
        assertEquals("name@mail.com 1", edit.getText().toString());
    }
}
