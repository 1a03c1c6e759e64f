/*
 * Shows one admin detail row as a title over HTML content in a WebView, with a RichEditor and its
 * formatting toolbar kept hidden until the caller switches the row into editing mode. The
 * constructor finds the views, configures the editor, and wires the toolbar, the two colour
 * palettes and the touch handling, then hides the editor and both palettes. bind fills only the
 * viewing side: the title and the WebView. The edit button gets no click listener here; the caller
 * reaches it and the other views through the getters, while the cancel listener returns the row to
 * viewing mode.
 */
package com.elnelin.sheikhsoukadmin.view.viewholder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayout;
import com.elnelin.sheikhssouk.R;

import java.nio.charset.StandardCharsets;

import jp.wasabeef.richeditor.RichEditor;

public class ViewHolderAdminItemCustomContent extends ViewHolderAdminDetails {

    private TextView tvItemCustomContentTitle;
    private Button btnItemEdit, btnItemCancel;
    private RichEditor mEditor;
    /**
     * The two palette layouts hold swatches with the same ids; each palette is wired through its
     * own layout, so a swatch sets text colour in one and highlight colour in the other.
     */
    private LinearLayout editorContentLayout, editorContentTagsLayout, editorContentTagsTextBackgroundColorsLayout, editorContentTagsTextColorsLayout;

    private WebView webViewItemCustomContentText;
    /**
     * Id of the last tag button passed to setTagSelectedColor.
     */
    private int idTagSelected;
    /**
     * True means the next click on the matching toolbar button opens that palette, and false means
     * it closes it. The flag flips on each click, and opening one palette closes the other and
     * sets the other's flag back to true.
     */
    private boolean isClickedTagsTextColors = true;
    private boolean isClickedTagsTextBackgroundColors = true;

    public ViewHolderAdminItemCustomContent(View itemView) {
        super(itemView);

        btnItemEdit = itemView.findViewById(R.id.btnItemCustomContentEdit);
        btnItemCancel = itemView.findViewById(R.id.btnItemCustomContentCancel);
        mEditor = itemView.findViewById(R.id.editor_custom_content);
        editorContentLayout = itemView.findViewById(R.id.editor_custom_content_layout);
        editorContentTagsLayout = itemView.findViewById(R.id.html_tags_text_editor_custom_content);
        editorContentTagsTextBackgroundColorsLayout = itemView.findViewById(R.id.html_tags_text_editor_colors);
        editorContentTagsTextColorsLayout = itemView.findViewById(R.id.html_tags_text_editor_text_colors);
        tvItemCustomContentTitle = itemView.findViewById(R.id.txtItemCustomContentTitle);
        webViewItemCustomContentText = itemView.findViewById(R.id.webview_ItemCustomContentText);

        // The row starts in viewing mode: the editor area is hidden and the WebView shows the
        // bound content.
        editorContentLayout.setVisibility(View.GONE);

        // Fixed editor setup applied once per holder; the placeholder text shows while the editor
        // is empty.
        mEditor.setEditorHeight(200);
        mEditor.setEditorFontSize(20);
        mEditor.setEditorFontColor(Color.BLACK);
        mEditor.setPadding(10, 10, 10, 10);
        mEditor.setPlaceholder("ادخل النص هنا... ");

        // The "edit" tag marks the button as being in viewing mode, and the cancel listener puts
        // it back. Nothing in this class reads the tag.
        btnItemEdit.setTag("edit");
        btnItemCancel.setVisibility(View.GONE);

        // The palettes are hidden only after their listeners are wired. This leaves both hidden to
        // match both flags starting at true, so the first click on either colour button opens its
        // palette.
        setTagEditorChange(mEditor, editorContentTagsLayout);
        setEditorTextColors(editorContentTagsTextColorsLayout);
        setEditorBackgroundTextColors(editorContentTagsTextBackgroundColorsLayout);
        setEditorScrollAble(mEditor);

        // If a palette started visible, the first click would call setVisibility(VISIBLE) again
        // and look like a dead click, because the flags assume both start hidden.
        editorContentTagsTextColorsLayout.setVisibility(View.GONE);
        editorContentTagsTextBackgroundColorsLayout.setVisibility(View.GONE);

        // Cancel only swaps visibility and resets the edit button's tag and label. It leaves the
        // editor's text, the palette flags and the toolbar highlights as they were, so reopening
        // the editor shows the unsaved state.
        btnItemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnItemCancel.setVisibility(View.GONE);
                editorContentLayout.setVisibility(View.GONE);
                webViewItemCustomContentText.setVisibility(View.VISIBLE);
                btnItemEdit.setTag("edit");
                btnItemEdit.setText("تعديل");

            }
        });

    }

    @Override
    public void bind(AdminDetailsLayout item) {

        tvItemCustomContentTitle.setText(item.getTitle());

        if (item.getContent() != null) {
            // The UTF-8 bytes are sent as base64, so characters such as '#' or '%' and Arabic text
            // reach the WebView unchanged rather than being read as URL syntax. For example, "Hi"
            // is the bytes 0x48 0x69 and encodes to "SGk" without padding ("SGk=" with it).
            String base64 = Base64.encodeToString(item.getContent().getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING );
            webViewItemCustomContentText.loadData(base64, "text/html; charset=utf-8", "base64");
        }
    }
    public Button getBtnItemEdit() {
        return btnItemEdit;
    }

    public Button getBtnItemCancel() {
        return btnItemCancel;
    }

    /**
     * Exposed so the caller can read or fill the editor's HTML when switching into or out of
     * editing mode.
     */
    public RichEditor getEditor() {
        return mEditor;
    }

    public LinearLayout getEditorContentLayout() {
        return editorContentLayout;
    }

    public WebView getWebViewItemCustomContentText() {
        return webViewItemCustomContentText;
    }


    /**
     * While the editor has focus, each touch asks the parent, such as a scrolling list, not to
     * intercept, so drags scroll the editor instead of the list. Returning false lets the editor
     * still handle the event itself.
     */
    private void setEditorScrollAble(RichEditor mEditor) {
        mEditor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mEditor.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // An ACTION_SCROLL event gives interception back to the parent and is consumed
                    // here, so the editor does not handle it.
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Each formatting button first toggles its own highlight through setTagSelectedColor, then
     * sends the command to the editor. Undo and redo skip the highlight. The mEditor parameter
     * hides the field but is passed the same editor by the constructor.
     */
    private void setTagEditorChange(RichEditor mEditor, LinearLayout view) {

        view.findViewById(R.id.action_undo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.undo();
            }
        });

        view.findViewById(R.id.action_redo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditor.redo();
            }
        });

        view.findViewById(R.id.action_bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_bold);
                mEditor.setBold();
            }
        });

        view.findViewById(R.id.action_italic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_italic);
                mEditor.setItalic();
            }
        });

        view.findViewById(R.id.action_subscript).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_subscript);
                mEditor.setSubscript();
            }
        });

        view.findViewById(R.id.action_superscript).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_superscript);
                mEditor.setSuperscript();
            }
        });

        view.findViewById(R.id.action_strikethrough).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_strikethrough);
                mEditor.setStrikeThrough();
            }
        });

        view.findViewById(R.id.action_underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_underline);
                mEditor.setUnderline();
            }
        });

        view.findViewById(R.id.action_heading1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_heading1);
                mEditor.setHeading(1);
            }
        });

        view.findViewById(R.id.action_heading2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_heading2);
                mEditor.setHeading(2);
            }
        });

        view.findViewById(R.id.action_heading3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_heading3);
                mEditor.setHeading(3);
            }
        });

        view.findViewById(R.id.action_heading4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_heading4);
                mEditor.setHeading(4);
            }
        });

        view.findViewById(R.id.action_heading5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_heading5);
                mEditor.setHeading(5);
            }
        });

        view.findViewById(R.id.action_heading6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_heading6);
                mEditor.setHeading(6);
            }
        });

        // Example with both palettes hidden: a click here shows the text palette and sets its flag
        // to false. A click on the background button then shows its palette, hides this one and
        // resets this flag to true. A second click on the background button hides it again.
        view.findViewById(R.id.action_txt_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_txt_color);
                if (isClickedTagsTextColors) {
                    editorContentTagsTextColorsLayout.setVisibility(View.VISIBLE);

                    // Only one palette is open at a time. The flag of the closed one is reset so
                    // its next click opens it rather than trying to hide an already hidden layout.
                    if (editorContentTagsTextBackgroundColorsLayout.getVisibility() == View.VISIBLE) {
                        editorContentTagsTextBackgroundColorsLayout.setVisibility(View.GONE);
                        isClickedTagsTextBackgroundColors = true;
                    }
                } else {
                    editorContentTagsTextColorsLayout.setVisibility(View.GONE);
                }
                isClickedTagsTextColors = !isClickedTagsTextColors;

            }
        });

        // This mirrors the text-colour handler with the roles of the two palettes and flags
        // swapped.
        view.findViewById(R.id.action_bg_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_bg_color);
                if (isClickedTagsTextBackgroundColors) {
                    editorContentTagsTextBackgroundColorsLayout.setVisibility(View.VISIBLE);

                    // As in the text-colour handler, closing the other palette resets its flag to
                    // true.
                    if (editorContentTagsTextColorsLayout.getVisibility() == View.VISIBLE) {
                        editorContentTagsTextColorsLayout.setVisibility(View.GONE);
                        isClickedTagsTextColors = true;
                    }
                } else {
                    editorContentTagsTextBackgroundColorsLayout.setVisibility(View.GONE);
                }
                isClickedTagsTextBackgroundColors = !isClickedTagsTextBackgroundColors;
            }
        });

        // The remaining buttons follow the same pattern: toggle the highlight, then apply the
        // paragraph or list command to the editor selection.
        view.findViewById(R.id.action_indent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_indent);
                mEditor.setIndent();
            }
        });

        view.findViewById(R.id.action_outdent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_outdent);
                mEditor.setOutdent();
            }
        });

        view.findViewById(R.id.action_align_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_align_left);
                mEditor.setAlignLeft();
            }
        });

        view.findViewById(R.id.action_align_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_align_center);
                mEditor.setAlignCenter();
            }
        });

        view.findViewById(R.id.action_align_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_align_right);
                mEditor.setAlignRight();
            }
        });

        view.findViewById(R.id.action_blockquote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_blockquote);
                mEditor.setBlockquote();
            }
        });

        view.findViewById(R.id.action_insert_bullets).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_insert_bullets);
                mEditor.setBullets();
            }
        });

        view.findViewById(R.id.action_insert_numbers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_insert_numbers);
                mEditor.setNumbers();
            }
        });

        view.findViewById(R.id.action_insert_checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTagSelectedColor(view, R.id.action_insert_checkbox);
                mEditor.insertTodo();
            }
        });
    }

    /**
     * The swatch ids are looked up inside the text-colour layout only, so they don't clash with
     * the same ids in the background palette. Each colour is read from resources at click time.
     * The black swatch uses colorText.
     */
    private void setEditorTextColors(View view) {
        view.findViewById(R.id.imageview_tags_red).setOnClickListener(view1 -> mEditor.setTextColor(itemView.getContext().getResources().getColor(R.color.colorRed)));
        view.findViewById(R.id.imageview_tags_green).setOnClickListener(view1 -> mEditor.setTextColor(itemView.getContext().getResources().getColor(R.color.green)));
        view.findViewById(R.id.imageview_tags_blue).setOnClickListener(view1 -> mEditor.setTextColor(itemView.getContext().getResources().getColor(R.color.colorBlue)));
        view.findViewById(R.id.imageview_tags_orange).setOnClickListener(view1 -> mEditor.setTextColor(itemView.getContext().getResources().getColor(R.color.colorOrange)));
        view.findViewById(R.id.imageview_tags_lime).setOnClickListener(view1 -> mEditor.setTextColor(itemView.getContext().getResources().getColor(R.color.colorLime)));
        view.findViewById(R.id.imageview_tags_pink).setOnClickListener(view1 -> mEditor.setTextColor(itemView.getContext().getResources().getColor(R.color.colorLightPink)));
        view.findViewById(R.id.imageview_tags_white).setOnClickListener(view1 -> mEditor.setTextColor(itemView.getContext().getResources().getColor(R.color.colorWhite)));
        view.findViewById(R.id.imageview_tags_black).setOnClickListener(view1 -> mEditor.setTextColor(itemView.getContext().getResources().getColor(R.color.colorText)));
        view.findViewById(R.id.imageview_tags_brown).setOnClickListener(view1 -> mEditor.setTextColor(itemView.getContext().getResources().getColor(R.color.brown)));
        view.findViewById(R.id.imageview_tags_yellow).setOnClickListener(view1 -> mEditor.setTextColor(itemView.getContext().getResources().getColor(R.color.yellow)));
        view.findViewById(R.id.imageview_tags_aqua).setOnClickListener(view1 -> mEditor.setTextColor(itemView.getContext().getResources().getColor(R.color.aqua)));
        view.findViewById(R.id.imageview_tags_purple).setOnClickListener(view1 -> mEditor.setTextColor(itemView.getContext().getResources().getColor(R.color.purple)));
        view.findViewById(R.id.imageview_tags_fuchsia).setOnClickListener(view1 -> mEditor.setTextColor(itemView.getContext().getResources().getColor(R.color.fuchsia)));
    }

    /**
     * Same swatch ids and colours as the text palette, scoped to the background layout, but
     * applied as the selection's highlight colour.
     */
    private void setEditorBackgroundTextColors(View view) {
        view.findViewById(R.id.imageview_tags_red).setOnClickListener(view1 -> mEditor.setTextBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorRed)));
        view.findViewById(R.id.imageview_tags_green).setOnClickListener(view1 -> mEditor.setTextBackgroundColor(itemView.getContext().getResources().getColor(R.color.green)));
        view.findViewById(R.id.imageview_tags_blue).setOnClickListener(view1 -> mEditor.setTextBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorBlue)));
        view.findViewById(R.id.imageview_tags_orange).setOnClickListener(view1 -> mEditor.setTextBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorOrange)));
        view.findViewById(R.id.imageview_tags_lime).setOnClickListener(view1 -> mEditor.setTextBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorLime)));
        view.findViewById(R.id.imageview_tags_pink).setOnClickListener(view1 -> mEditor.setTextBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorLightPink)));
        view.findViewById(R.id.imageview_tags_white).setOnClickListener(view1 -> mEditor.setTextBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorWhite)));
        view.findViewById(R.id.imageview_tags_black).setOnClickListener(view1 -> mEditor.setTextBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorText)));
        view.findViewById(R.id.imageview_tags_brown).setOnClickListener(view1 -> mEditor.setTextBackgroundColor(itemView.getContext().getResources().getColor(R.color.brown)));
        view.findViewById(R.id.imageview_tags_yellow).setOnClickListener(view1 -> mEditor.setTextBackgroundColor(itemView.getContext().getResources().getColor(R.color.yellow)));
        view.findViewById(R.id.imageview_tags_aqua).setOnClickListener(view1 -> mEditor.setTextBackgroundColor(itemView.getContext().getResources().getColor(R.color.aqua)));
        view.findViewById(R.id.imageview_tags_purple).setOnClickListener(view1 -> mEditor.setTextBackgroundColor(itemView.getContext().getResources().getColor(R.color.purple)));
        view.findViewById(R.id.imageview_tags_fuchsia).setOnClickListener(view1 -> mEditor.setTextBackgroundColor(itemView.getContext().getResources().getColor(R.color.fuchsia)));
    }

    // Highlights a newly selected tag button; clicking the same tag again resets it to black.
    private void setTagSelectedColor(View view, int id) {
        // The button changes only when its background is a plain ColorDrawable. With any other
        // background, such as a shape or ripple, the click leaves its look unchanged, but
        // idTagSelected is still updated. The colours are compared as exact ARGB ints, so a black
        // that differs even slightly from colorBlack counts as highlighted and is turned black.
        if (view.findViewById(id).getBackground() instanceof ColorDrawable) {
            if (((ColorDrawable) view.findViewById(id).getBackground()).getColor() == view.getContext().getResources()
                    .getColor(R.color.colorBlack)) {

                // Black gives the accent colour. Only the clicked button changes, so after bold
                // then italic both are highlighted.
                view.findViewById(id).setBackgroundColor(view.getResources().getColor(R.color.colorAccent));
            } else {
                view.findViewById(id).setBackgroundColor(view.getResources().getColor(R.color.colorBlack));
            }
        }
        idTagSelected = id;
    }
}
