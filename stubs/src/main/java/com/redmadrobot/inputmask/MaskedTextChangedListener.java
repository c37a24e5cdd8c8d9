// Stand-in for input-mask-android's MaskedTextChangedListener: formats an EditText to a mask like "+7 [000] [000]-[00]-[00]" and reports the value.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Outside brackets a character is shown as is. Inside brackets each character is a slot:
 * 0 a digit, 9 an optional digit, A a letter, a an optional letter, _ a letter or digit,
 * - an optional letter or digit. Only slot characters go into the extracted value.
 */
public class MaskedTextChangedListener implements TextWatcher {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue, String tailPlaceholder);
    }

    private final String format;
    private final EditText field;
    private final ValueListener valueListener;
    private boolean formatting;

    public MaskedTextChangedListener(String format, EditText field, ValueListener valueListener) {
        this.format = format;
        this.field = field;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) return;
        String input = editable.toString();
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        int in = 0;
        int m = 0;
        boolean filled = true;
        boolean slot = false;
        for (; m < format.length(); m++) {
            char c = format.charAt(m);
            if (c == '[' || c == ']') {
                slot = c == '[';
                continue;
            }
            if (!slot) {
                if (in >= input.length()) break;
                formatted.append(c);
                if (input.charAt(in) == c) in++;
                continue;
            }
            while (in < input.length() && !fits(c, input.charAt(in))) in++;
            if (in >= input.length()) {
                if (c == '0' || c == 'A' || c == '_') filled = false;
                break;
            }
            formatted.append(input.charAt(in));
            extracted.append(input.charAt(in));
            in++;
        }
        for (int k = m; k < format.length() && filled; k++) {
            char c = format.charAt(k);
            if (slot && (c == '0' || c == 'A' || c == '_')) filled = false;
            if (c == '[' || c == ']') slot = c == '[';
        }
        String tail = format.substring(Math.min(m, format.length())).replace("[", "").replace("]", "");
        String result = formatted.toString();
        if (!result.equals(input)) {
            formatting = true;
            editable.replace(0, editable.length(), result);
            field.setSelection(Math.min(result.length(), field.getText().length()));
            formatting = false;
        }
        if (valueListener != null) valueListener.onTextChanged(filled, extracted.toString(), result, tail);
    }

    private static boolean fits(char slot, char c) {
        switch (slot) {
            case '0':
            case '9':
                return Character.isDigit(c);
            case 'A':
            case 'a':
                return Character.isLetter(c);
            default:
                return Character.isLetterOrDigit(c);
        }
    }
}
