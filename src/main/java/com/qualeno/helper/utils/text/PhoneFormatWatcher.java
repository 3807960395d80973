package com.qualeno.helper.utils.text;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups a phone number while it is typed: 3 digits, then blocks of 4, e.g. "138 0000 0000".
 * Text with anything but digits and spaces (an e-mail, a user name) is left alone. Deleting a
 * group space also deletes the digit before it. Readers strip the spaces again.
 */
public class PhoneFormatWatcher implements TextWatcher {
    private final EditText editText;
    private boolean selfChange;
    /**
     * Index of a lone space just deleted by the user, or -1.
     */
    private int deletedSpaceAt = -1;

    public PhoneFormatWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        deletedSpaceAt = (!selfChange && count == 1 && after == 0 && s.charAt(start) == ' ') ? start : -1;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfChange) {
            return;
        }
        String text = s.toString();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != ' ' && (c < '0' || c > '9')) {
                return;
            }
        }
        int cursor = Selection.getSelectionEnd(s);
        if (cursor < 0) {
            cursor = text.length();
        }
        StringBuilder digits = new StringBuilder();
        int digitsBeforeCursor = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ') {
                continue;
            }
            // The digit in front of a deleted group space goes as well.
            if (deletedSpaceAt > 0 && i == deletedSpaceAt - 1) {
                continue;
            }
            digits.append(c);
            if (i < cursor) {
                digitsBeforeCursor++;
            }
        }
        deletedSpaceAt = -1;
        String formatted = format(digits);
        if (formatted.equals(text)) {
            return;
        }
        selfChange = true;
        s.replace(0, s.length(), formatted);
        selfChange = false;
        editText.setSelection(positionAfterDigits(formatted, digitsBeforeCursor));
    }

    static String format(CharSequence digits) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || (i > 3 && (i - 3) % 4 == 0)) {
                out.append(' ');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    private static int positionAfterDigits(String formatted, int digits) {
        if (digits <= 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (formatted.charAt(i) != ' ' && ++seen == digits) {
                return i + 1;
            }
        }
        return formatted.length();
    }
}
