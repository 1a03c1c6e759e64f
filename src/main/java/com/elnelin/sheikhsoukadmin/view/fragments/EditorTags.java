/*
 * Binds click listeners once per form. Fixed formatting buttons call the matching RichEditor
 * command, while the two colour buttons toggle their palettes so that at most one is open at a
 * time. Swatches are matched to colour resources by array position, and each resolved colour is
 * applied as text colour or as highlight depending on which palette holds the tapped swatch.
 */
package com.elnelin.sheikhsoukadmin.view.fragments;

import android.view.View;

import com.elnelin.sheikhssouk.R;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Wires the rich-text toolbar (admin_tags_html_editor) and its two palettes of the add forms
 * (AddIconFragment, AddNewsFragment) to their editor, as ViewHolderAdminItemCustomContent does for
 * the edit rows: each action applies its format; the text and background colour actions show their
 * palette, whose swatches colour the selection.
 */
final class EditorTags {

    /**
     * Swatch view ids, paired by index with COLORS; the same ids are looked up in both palettes,
     * so each palette layout must contain every one of them.
     */
    private static final int[] SWATCHES = {R.id.imageview_tags_red, R.id.imageview_tags_green, R.id.imageview_tags_blue,
            R.id.imageview_tags_orange, R.id.imageview_tags_lime, R.id.imageview_tags_pink, R.id.imageview_tags_white,
            R.id.imageview_tags_black, R.id.imageview_tags_brown, R.id.imageview_tags_yellow, R.id.imageview_tags_aqua,
            R.id.imageview_tags_purple, R.id.imageview_tags_fuchsia};
    /**
     * Must stay in the same order as SWATCHES and at least as long, because wire indexes it with
     * SWATCHES positions; index 7, the black swatch, maps to colorText.
     */
    private static final int[] COLORS = {R.color.colorRed, R.color.green, R.color.colorBlue, R.color.colorOrange,
            R.color.colorLime, R.color.colorLightPink, R.color.colorWhite, R.color.colorText, R.color.brown,
            R.color.yellow, R.color.aqua, R.color.purple, R.color.fuchsia};

    /**
     * Holds only the static wire helper, so it is never instantiated.
     */
    private EditorTags() {
    }

    /**
     * Call after the views are inflated; every action id must exist under tags and every swatch id
     * under both palettes, or findViewById returns null and setting the listener throws.
     */
    static void wire(RichEditor editor, View tags, View backgroundColors, View textColors) {
        tags.findViewById(R.id.action_undo).setOnClickListener(v -> editor.undo());
        tags.findViewById(R.id.action_redo).setOnClickListener(v -> editor.redo());
        tags.findViewById(R.id.action_bold).setOnClickListener(v -> editor.setBold());
        tags.findViewById(R.id.action_italic).setOnClickListener(v -> editor.setItalic());
        tags.findViewById(R.id.action_subscript).setOnClickListener(v -> editor.setSubscript());
        tags.findViewById(R.id.action_superscript).setOnClickListener(v -> editor.setSuperscript());
        tags.findViewById(R.id.action_strikethrough).setOnClickListener(v -> editor.setStrikeThrough());
        tags.findViewById(R.id.action_underline).setOnClickListener(v -> editor.setUnderline());
        int[] headings = {R.id.action_heading1, R.id.action_heading2, R.id.action_heading3, R.id.action_heading4,
                R.id.action_heading5, R.id.action_heading6};
        for (int i = 0; i < headings.length; i++) {
            // Copied into a final local for the lambda; position 0 gives heading level 1 and
            // position 5 gives level 6.
            final int level = i + 1;
            tags.findViewById(headings[i]).setOnClickListener(v -> editor.setHeading(level));
        }
        tags.findViewById(R.id.action_indent).setOnClickListener(v -> editor.setIndent());
        tags.findViewById(R.id.action_outdent).setOnClickListener(v -> editor.setOutdent());
        tags.findViewById(R.id.action_align_left).setOnClickListener(v -> editor.setAlignLeft());
        tags.findViewById(R.id.action_align_center).setOnClickListener(v -> editor.setAlignCenter());
        tags.findViewById(R.id.action_align_right).setOnClickListener(v -> editor.setAlignRight());
        tags.findViewById(R.id.action_blockquote).setOnClickListener(v -> editor.setBlockquote());
        tags.findViewById(R.id.action_insert_bullets).setOnClickListener(v -> editor.setBullets());
        tags.findViewById(R.id.action_insert_numbers).setOnClickListener(v -> editor.setNumbers());
        tags.findViewById(R.id.action_insert_checkbox).setOnClickListener(v -> editor.insertTodo());

        // Both palettes start hidden regardless of the visibility set in the layout.
        backgroundColors.setVisibility(View.GONE);
        textColors.setVisibility(View.GONE);
        tags.findViewById(R.id.action_txt_color).setOnClickListener(v -> {
            // Toggles the text palette and always closes the background one, so opening either
            // palette hides the other.
            textColors.setVisibility(textColors.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            backgroundColors.setVisibility(View.GONE);
        });
        tags.findViewById(R.id.action_bg_color).setOnClickListener(v -> {
            backgroundColors.setVisibility(backgroundColors.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            textColors.setVisibility(View.GONE);
        });
        for (int i = 0; i < SWATCHES.length; i++) {
            // Resolved once while wiring, from the editor's resources, so a tap sends a fixed
            // colour value rather than a resource id.
            final int color = editor.getResources().getColor(COLORS[i]);
            textColors.findViewById(SWATCHES[i]).setOnClickListener(v -> editor.setTextColor(color));
            backgroundColors.findViewById(SWATCHES[i]).setOnClickListener(v -> editor.setTextBackgroundColor(color));
        }
    }
}
