/*
 * Reformats an EditText's content into space-separated groups as the user types and reports the
 * text through the callback; the constructor registers the watcher itself, so the bind helpers
 * need not keep the instance. Each edit runs beforeTextChanged, which clears the buffer and counts
 * the old spaces, then onTextChanged, which copies the new text and decides whether to reformat,
 * then afterTextChanged, which rebuilds the spacing, writes it back and moves the cursor.
 */
package com.quavivia.driver.wallet.ui

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.widget.EditText

class BankCardTextWatcher(
    private val editText: EditText,
    maxLength: Int = DEFAULT_MAX_LENGTH,
    val callback: TextChangedCallBack
) :
    TextWatcher {
    private val buffer: StringBuffer = StringBuffer()

    /**
     * Set when the current edit needs reformatting; it also stops the nested pass caused by
     * setText from reformatting again.
     */
    private var isChanged = false
    /**
     * Spaces in the text before the edit, compared with the spaces after reformatting to decide
     * how far to shift the cursor.
     */
    private var space = 0
    var maxLength: Int = 0
    private var beforeTextLength = 0

    init {
        editText.addTextChangedListener(this)
        this.maxLength = maxLength
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeTextLength = s.length
        if (buffer.isNotEmpty()) {
            buffer.delete(0, buffer.length)
        }
        space = 0
        for (i in 0 until s.length) {
            if (s[i] == ' ') {
                space++
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val editable = s.length
        buffer.append(s.toString())
        // Edits that keep the length, leave three or fewer characters, or arrive while a reformat
        // is in progress are not reformatted.
        if (editable == beforeTextLength || editable <= 3 || isChanged) {
            isChanged = false
            return
        }
        isChanged = true
    }

    override fun afterTextChanged(s: Editable) {
        if (isChanged) {
            var selectionIndex = editText.selectionEnd
            var index = 0
            while (index < buffer.length) {
                if (buffer[index] == ' ') {
                    buffer.deleteCharAt(index)
                } else {
                    index++
                }
            }

            index = 0
            var space = 0
            // Inserts a space at each of these indices that the growing buffer reaches, so
            // "12345678" becomes "1234 5678".
            while (index < buffer.length) {
                //插入银行卡号插入空格
                if (index == 4 || index == 9 || index == 14 || index == 19 || index == 24) {
                    buffer.insert(index, ' ')
                    space++
                }
                index++
            }
            // Typing "5" after "1234" gives "1234 5": one new space, so the cursor moves from 5 to
            // 6.
            if (space > this.space) {
                selectionIndex += space - this.space
            }
            val tempBuffer = CharArray(buffer.length)
            buffer.getChars(0, buffer.length, tempBuffer, 0)
            val tempStr = buffer.toString()
            if (selectionIndex > tempStr.length) {
                selectionIndex = tempStr.length
            } else if (selectionIndex < 0) {
                selectionIndex = 0
            }
            // This re-enters the watcher; the nested pass skips formatting because isChanged is
            // still set, but it still invokes the callback.
            editText.setText(tempStr)
            val editable = editText.text
            Selection.setSelection(
                editable as Spannable,
                if (selectionIndex >= maxLength) maxLength else selectionIndex
            )
            isChanged = false
        }
        callback.onTextChange(editText.text.toString())
    }

    companion object {
        private const val DEFAULT_MAX_LENGTH = 26

        fun bind(editText: EditText, callback: TextChangedCallBack) {
            BankCardTextWatcher(editText, DEFAULT_MAX_LENGTH, callback)
        }

        fun bind(editText: EditText, maxLength: Int, callback: TextChangedCallBack) {
            BankCardTextWatcher(editText, maxLength, callback)
        }
    }

    interface TextChangedCallBack {
        fun onTextChange(bankCard: String)
    }
}
