/*
 * Card holding a single text field, created with the input-card colour. setEditTextByInput sets
 * the field's line mode and keyboard type from an InputCard.INPUT_TYPE. getInput returns the
 * trimmed text, and isValid requires it to be non-empty.
 */
package com.obnomex.fanvalley.views.lists.adapter.holders.cards;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.models.cards.InputCard;

public class InputCardHolder extends CardHolder
{
    private EditText inputView = null;

    public InputCardHolder(View root)
    {
        super(root, root.getResources().getColor(R.color.input_card));

        inputView = (EditText) root.findViewById(R.id.card_input);
    }

    public void setInputHint(String text)
    {
        if (inputView != null)
        {
            inputView.setHint(text);
        }
    }

    public void setEditTextByInput(InputCard.INPUT_TYPE input_type)
    {
        // A null type, or a missing field, leaves the current configuration unchanged.
        if (inputView != null && input_type != null)
        {
            switch (input_type)
            {
                case EMAIL:
                    inputView.setSingleLine(true);
                    inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case PASSWORD:
                    inputView.setSingleLine(true);
                    // The text class bit goes with each variation and flag. A variation alone
                    // carries no input class.
                    inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
                case TEXT:
                    inputView.setSingleLine(false);
                    // TEXT allows several lines and capitalises the first letter of each sentence.
                    inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    break;
                case NUMBER:
                    inputView.setSingleLine(true);
                    // The number class is used without signed or decimal flags.
                    inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case PHONE_NUMBER:
                    inputView.setSingleLine(true);
                    inputView.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
            }
        }
    }

    public String getInput()
    {
        // Trimming makes whitespace-only input count as empty. The result is null only when the
        // field was not found.
        return inputView != null ? inputView.getText().toString().trim() : null;
    }

    @Override
    public boolean isValid()
    {
        // Example: "  hi " trims to "hi" with length 2, so the card is valid. "   " trims to ""
        // and is invalid.
        return getInput() != null && getInput().length() > 0;
    }
}
