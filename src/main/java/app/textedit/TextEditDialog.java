/*
 * Collects a text sticker's content, color, opacity, alignment and style, renders it into a
 * TextBitmapRenderer and adds it to the landscape or portrait card's sticker view. The separate
 * click listeners write one-letter alignment and style codes into this dialog's public fields and
 * recolor the buttons; the add button reads those codes back. Before adding, the text size is
 * lowered in 2-pixel steps until the laid-out text fits the renderer's bounds, and if it still
 * overflows at the minimum size the first line is cut and given an ellipsis. onCreate binds every
 * view the listeners touch, so they work only after it has run.
 */
package app.textedit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tornero.FontListAdapter;
import recycler.RecyclerItemTouchListener;
import sticker.TextBitmapRenderer;
import util.UiHelper;

import garsarex.visitingcardmaker.employeecard.Createcard_Package.CreateCard_Landscape;
import garsarex.visitingcardmaker.employeecard.Createcard_Package.CreateCard_potrait;

import tranlinapps.visitingcardmaker.employeecard.R;

public class TextEditDialog extends Dialog {


    public Context context;

    public ImageView colorButton, fontButton, normalButton, italicButton, boldButton, alignLeftButton, alignCenterButton, alignRightButton;
    /**
     * Alignment codes are "l", "c" and "r"; style codes are "n", "b", "i" and "f", where "f" means
     * a font from fontFiles.
     */
    public String alignment = "c", style = "n";
    /**
     * initialColor only seeds the color picker; selectedColor is written when the picker is
     * confirmed and becomes the paint color.
     */
    public int initialColor = Color.BLACK,selectedColor;
    public SeekBar alphaSeekBar;
    /**
     * fontIndex is the tapped position in the font list and indexes fontFiles; alpha holds 250
     * until the seek bar reports a change.
     */
    public int fontIndex, alpha = 250;
    public EditText textInput;
    public Button addButton;
    /**
     * Asset file names loaded with Typeface.createFromAsset; the tapped list position is used
     * directly as an index into this array.
     */
    public static String[] fontFiles = {
            "ff1.ttf", "ff2.ttf", "ff3.ttf"
            , "ff4.ttf", "ff5.ttf", "ff6.ttf",
            "ff7.ttf", "ff8.ttf", "ff9.ttf",
            "ff11.ttf", "ff12.ttf", "ff13.ttf",
            "ff14.ttf", "ff15.ttf", "ff16.ttf",
            "ff17.ttf", "ff18.ttf", "ff19.ttf", "ff20.ttf"

    };
    public String orientation;
    public RecyclerView fontList;

    /**
     * orientation is tested separately for "l" and "p", so a string containing both letters adds
     * the sticker to both card screens.
     */
    public TextEditDialog(Context context, String orientation) {
        super(context);
        this.context = context;
        this.orientation = orientation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addtext_layout);
        boldButton = findViewById(R.id.imgbold);
        italicButton = findViewById(R.id.imgitalic);
        normalButton = findViewById(R.id.imgnormal);

        alignLeftButton = findViewById(R.id.imgalinleft);
        alignCenterButton = findViewById(R.id.imgalincenter);
        alignRightButton = findViewById(R.id.imgalinright);
        addButton = findViewById(R.id.btnadd);
        colorButton = findViewById(R.id.imgcolor);
        fontButton = findViewById(R.id.imgfont);
        alphaSeekBar = findViewById(R.id.seekBarline);
        textInput = findViewById(R.id.editTextname);

        fontList = findViewById(R.id.recyclerView);

        fontList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));



        FontListAdapter adapter = new FontListAdapter(fontFiles, fontFiles.length, context);

        //Setting the adapter
        fontList.setAdapter(adapter);


        // Tapping a font sets style "f" and remembers its position without recoloring any icons.
        fontList.addOnItemTouchListener(new RecyclerItemTouchListener(context, fontList,
                new RecyclerItemTouchListener.ItemClickCallback() {

                    @Override
                    public void onItemClick(View view, int position) {


                        style = "f";
                        fontIndex = position;

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }


                }));

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows an error on the field and keeps the dialog open; nothing is
                // rendered.
                if (textInput.getText().toString().isEmpty()) {
                    textInput.setError("enter text");

                } else {

                    TextBitmapRenderer s = new TextBitmapRenderer(context);
                    s.text = textInput.getText().toString();
                    s.paint.setColor(selectedColor);
                    // The starting size and the shrinking floor are 40 and 10 passed through
                    // toPixels; textSize records the start size for the fitting loop.
                    s.paint.setTextSize(s.toPixels(40.0F));
                    s.textSize = s.paint.getTextSize();
                    s.minTextSize = s.toPixels(10.0F);

                    Layout.Alignment textAlignment;
                    // An empty code falls back to center and is reset to "c"; "c" and any unknown
                    // code also reach ALIGN_CENTER through the last branch.
                    if (alignment.isEmpty()) {
                        alignment = "c";
                        textAlignment = Layout.Alignment.ALIGN_CENTER;
                    } else if (alignment.equals("l")) {
                        textAlignment = Layout.Alignment.ALIGN_NORMAL;
                    } else if (alignment.equals("r")) {
                        textAlignment = Layout.Alignment.ALIGN_OPPOSITE;
                    } else {
                        textAlignment = Layout.Alignment.ALIGN_CENTER;
                    }
                    s.alignment = textAlignment;

                    Typeface typeface;
                    // Style codes choose the typeface: "b" bold, "i" italic, "f" the asset at
                    // fontIndex; empty is reset to "n", and "n" or anything else gives the default
                    // normal face.
                    if (style.isEmpty()) {
                        style = "n";
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                    } else if (style.equals("b")) {
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                    } else if (style.equals("i")) {
                        typeface = Typeface.defaultFromStyle(Typeface.ITALIC);
                    } else if (style.equals("f")) {
                        typeface = Typeface.createFromAsset(context.getAssets(), "" + fontFiles[fontIndex]);
                    } else {
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                    }
                    s.paint.setTypeface(typeface);
                    // Must follow setColor, because setColor also replaces the paint's alpha with
                    // the color's own alpha.
                    s.paint.setAlpha(alpha);

                    // Shrink the text until it fits the bounds; if it still does not fit at the
                    // minimum size, cut the first line and append an ellipsis
                    int targetHeight = s.bounds.height();
                    int targetWidth = s.bounds.width();
                    String text = s.text;
                    // Fitting runs only for non-empty text and positive bounds; otherwise neither
                    // the size nor s.layout is changed here.
                    if (text != null && text.length() > 0 && targetHeight > 0 && targetWidth > 0) {
                        float textSize = s.textSize;
                        if (textSize > 0.0F) {
                            int height;
                            // Re-measures after each step: from 30 with minimum 10, sizes go 30,
                            // 28, 26 and so on until the height fits; Math.max clamps 11 to 10,
                            // and at 10 the next pass breaks.
                            for (height = s.measureHeight(text, targetWidth, textSize); height > targetHeight;
                                 height = s.measureHeight(text, targetWidth, textSize)) {
                                float minTextSize = s.minTextSize;
                                if (textSize <= minTextSize) {
                                    break;
                                }
                                textSize = Math.max(textSize - 2.0F, minTextSize);
                            }
                            // Exact equality holds because the clamp lands on minTextSize; a start
                            // size already below the minimum skips this and keeps the overflowing
                            // text.
                            if (textSize == s.minTextSize && height > targetHeight) {
                                TextPaint textPaint = new TextPaint(s.paint);
                                textPaint.setTextSize(textSize);
                                StaticLayout staticLayout = new StaticLayout(text, textPaint, targetWidth,
                                        Layout.Alignment.ALIGN_NORMAL, s.spacing, 0.0F, false);
                                // Proceeds only if targetHeight falls below the first line, so at
                                // least that line fits vertically.
                                if (staticLayout.getLineCount() > 0 && staticLayout.getLineForVertical(targetHeight) - 1 >= 0) {
                                    int lineStart = staticLayout.getLineStart(0);
                                    int lineEnd = staticLayout.getLineEnd(0);
                                    float lineWidth = staticLayout.getLineWidth(0);
                                    float ellipseWidth = textPaint.measureText("\u2026");
                                    // Drops one character at a time from the end of the first
                                    // line, re-measuring it, until it plus the ellipsis fits
                                    // within targetWidth; everything after that point, including
                                    // later lines, is discarded.
                                    while (targetWidth < lineWidth + ellipseWidth) {
                                        lineEnd--;
                                        lineWidth = textPaint.measureText(text.subSequence(lineStart, lineEnd + 1).toString());
                                    }
                                    s.text = text.subSequence(0, lineEnd) + "\u2026";
                                }
                            }
                            // Applies the fitted size and builds the final layout with the chosen
                            // alignment, the renderer's spacing and font padding included.
                            s.paint.setTextSize(textSize);
                            s.layout = new StaticLayout(s.text, s.paint, s.bounds.width(), s.alignment, s.spacing, 0.0F, true);
                        }
                    }
                    s.progress = alpha;
                    // Exceptions from adding to the static sticker view are swallowed, so the
                    // dialog still dismisses if adding throws.
                    if(orientation.contains("l")) {

                        try {
                            CreateCard_Landscape.stickerView.addSticker(s,1);
                        }catch (Exception e){}


                    }
                    if(orientation.contains("p")){
                        try {
                            CreateCard_potrait.stickerView.addSticker(s, 1);
                        }catch (Exception e){}
                    }

                   dismiss();

                }
            }
        });


        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stored on every change; the value is read only when the add button is pressed.
                alpha = progress;


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        colorButton.setOnClickListener(new ColorButtonClickListener(this));
        // The initial highlights show center alignment and normal style, matching the starting
        // values "c" and "n".
        UiHelper.setIconColor(TextEditDialog.this, R.color.colorwhite, alignLeftButton);
        UiHelper.setIconColor(TextEditDialog.this, R.color.colorAccent, alignCenterButton);
        UiHelper.setIconColor(TextEditDialog.this, R.color.colorwhite, alignRightButton);

        alignLeftButton.setOnClickListener(new AlignLeftClickListener(this));
        alignCenterButton.setOnClickListener(new AlignCenterClickListener(this));
        alignRightButton.setOnClickListener(new AlignRightClickListener(this));

        // Normal starts highlighted to match the initial style "n"; each of the four style
        // listeners leaves exactly one of these icons accented.
        UiHelper.setIconColor(TextEditDialog.this, R.color.colorAccent, normalButton);
        UiHelper.setIconColor(TextEditDialog.this, R.color.colorwhite, italicButton);
        UiHelper.setIconColor(TextEditDialog.this, R.color.colorwhite, boldButton);
        UiHelper.setIconColor(TextEditDialog.this, R.color.colorwhite, fontButton);

        normalButton.setOnClickListener(new NormalStyleClickListener(this));
        italicButton.setOnClickListener(new ItalicStyleClickListener(this));
        boldButton.setOnClickListener(new BoldStyleClickListener(this));
        fontButton.setOnClickListener(new FontListClickListener(this));

    }


}
