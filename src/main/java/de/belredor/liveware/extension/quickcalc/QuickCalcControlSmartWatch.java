/*
 * Drives a calculator on a watch control screen: each touch is mapped to a cell of a 3x3 grid,
 * turned into a key string for the current input view, and applied to an expression string. That
 * string is redrawn into a bitmap and sent to the watch. Swipes either scroll the text or move
 * between input views, and the "ok" key evaluates the last line with exp4j through SLcalc.
 * onResume builds a fresh Animation, which holds all view state and loads the stored page named by
 * lastActivePage. onPause writes text and page back, so touch and swipe handlers depend on
 * onResume having run first.
 */
package de.belredor.liveware.extension.quickcalc;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sonyericsson.extras.liveware.extension.util.control.ControlExtension;
import com.sonyericsson.extras.liveware.extension.util.control.ControlTouchEvent;

import de.congrace.exp4j.Calculable;
import de.congrace.exp4j.ExpressionBuilder;
import de.congrace.exp4j.UnknownFunctionException;
import de.congrace.exp4j.UnparsableExpressionException;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Control extension whose touch and swipe callbacks all forward to the Animation instance created
 * in onResume.
 */
class QuickCalcControlSmartWatch extends ControlExtension {

    private static final int ANIMATION_X_POS = 46;

    private static final int ANIMATION_Y_POS = 46;

    private static final int ANIMATION_DELTA_MS = 1000;

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.RGB_565;

    /**
     * Pixel size read from dimension resources in the constructor; used to size the bitmap and to
     * measure the inflated layout.
     */
    private final int width;

    private final int height;

    private boolean mIsShowingAnimation = false;

    private boolean mIsVisible = false;

    private Animation mAnimation = null;

    private Handler mHandler;

    int screenState = 0;

    private Context contextGlobal;

    /**
     * Page index kept across pause and resume: rememberLastActivePage writes it, and the next
     * Animation constructor opens that page.
     */
    public int lastActivePage = 0;
    private SharedPreferences prefs;
    /**
     * Chosen input layout, 1 or 2, refreshed from preferences on every resume; swipeLeft and
     * swipeRight use it to decide how many input views exist.
     */
    private int inputLayout = 1;

    /**
     * Create the control.
     * 
     * @param hostAppPackageName
     *            Package name of host application.
     * @param context
     *            The context.
     * @param handler
     *            The handler to use
     */
    QuickCalcControlSmartWatch(final String hostAppPackageName,
            final Context context, Handler handler) {
        super(context, hostAppPackageName);
        // A handler is required, so construction fails at once rather than on first use.
        if (handler == null) {
            throw new IllegalArgumentException("handler == null");
        }
        mHandler = handler;
        width = getSupportedControlWidth(context);
        height = getSupportedControlHeight(context);

        contextGlobal = context;

    }

    /**
     * Get supported control width.
     * 
     * @param context
     *            The context.
     * @return the width.
     */
    public static int getSupportedControlWidth(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.smart_watch_control_width);
    }

    /**
     * Get supported control height.
     * 
     * @param context
     *            The context.
     * @return the height.
     */
    public static int getSupportedControlHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.smart_watch_control_height);
    }

    @Override
    public void onDestroy() {
        Log.d("SampleControlExtension", "QuickCalcControlSmartWatch onDestroy");
        // Drops the handler reference when the host destroys the control.
        mHandler = null;
    }

    @Override
    public void onStart() {
        // Nothing to do. Animation is handled in onResume.
    }

    @Override
    public void onStop() {
        // Nothing to do. Animation is handled in onPause.
    }

    @Override
    public void onResume() {
        // The Animation constructor draws and sends the first frame immediately, so the screen
        // shows the stored page as soon as the control resumes.
        mIsVisible = true;
        Log.d("SampleControlExtension", "Starting animation");
        mIsShowingAnimation = true;
        mAnimation = new Animation();
        mAnimation.run();

        // update prefs
        prefs = PreferenceManager.getDefaultSharedPreferences(contextGlobal);
        // The preference is stored as a string and parsed here; a missing value gives layout 1,
        // while a non-numeric value makes parseInt throw.
        inputLayout=Integer.parseInt(prefs.getString(contextGlobal.getString(R.string.preference_key_layout),"1"));
    }

    @Override
    public void onPause() {
        // Saving here lets the next onResume reopen the same page with the text as it was left.
        Log.d("SampleControlExtension", "Stopping animation");
        mIsVisible = false;

        // remember last Active Page
        mAnimation.rememberLastActivePage();
    }

    /**
     * Returns the key string for a touch and, as a side effect, shows or hides the press marker.
     * Views 4 and 5 and touches outside the 0..128 square give an empty string.
     */
    private String getButtonPress(ControlTouchEvent event) {
        String returnChar = "";
        // Stays -1 when the touch lies outside every cell, which makes every switch below fall to
        // its default.
        int gridButton = -1;
        int pressX = -1;
        int pressY = -1;
        int x = event.getX();
        int y = event.getY();
        // map the touch position to a cell of the 3x3 grid
        if (y >= 0 && y <= 43) {
            if (x >= 0 && x <= 43) {
                gridButton = 0;
            }
            // Ranges share their borders, and a later match overwrites an earlier one, so x = 43
            // lands in column 1 and x = 86 in column 2. For example, x = 50, y = 100 gives row 2,
            // column 1, which is cell 7.
            if (x >= 43 && x <= 86) {
                gridButton = 1;
            }
            if (x >= 86 && x <= 128) {
                gridButton = 2;
            }
        }
        if (y >= 43 && y <= 86) {
            if (x >= 0 && x <= 43) {
                gridButton = 3;
            }
            if (x >= 43 && x <= 86) {
                gridButton = 4;
            }
            if (x >= 86 && x <= 128) {
                gridButton = 5;
            }
        }
        if (y >= 86 && y <= 128) {
            if (x >= 0 && x <= 43) {
                gridButton = 6;
            }
            if (x >= 43 && x <= 86) {
                gridButton = 7;
            }
            if (x >= 86 && x <= 128) {
                gridButton = 8;
            }
        }
        // Digit view: cells 0..8 give "1".."9", so cell 7 yields "8".
        if (mAnimation.onWatchSettingView == 1) {

            switch (gridButton) {
                case 0:
                    returnChar = "1";
                    break;
                case 1:
                    returnChar = "2";
                    break;
                case 2:
                    returnChar = "3";
                    break;
                case 3:
                    returnChar = "4";
                    break;
                case 4:
                    returnChar = "5";
                    break;
                case 5:
                    returnChar = "6";
                    break;
                case 6:
                    returnChar = "7";
                    break;
                case 7:
                    returnChar = "8";
                    break;
                case 8:
                    returnChar = "9";
                    break;
                default:
                    returnChar = "";
                    break;
            }

        }
        // Operator view; "0" sits here because the digit view has only nine cells.
        if (mAnimation.onWatchSettingView == 2) {
            switch (gridButton) {
                case 0:
                    returnChar = "0";
                    break;
                case 1:
                    returnChar = "+";
                    break;
                case 2:
                    returnChar = "-";
                    break;
                case 3:
                    returnChar = "*";
                    break;
                case 4:
                    returnChar = "/";
                    break;
                case 5:
                    returnChar = "%";
                    break;
                case 6:
                    returnChar = "^";
                    break;
                case 7:
                    returnChar = "(";
                    break;
                case 8:
                    returnChar = ")";
                    break;
                default:
                    break;
            }
        }
        // Extra-keys view. "clr", "clre", "<" and "ok" are command words that applyButtonPress
        // handles instead of appending them; cells 1 and 7 have no key.
        if (mAnimation.onWatchSettingView == 3) {
            switch (gridButton) {
                case 0:
                    returnChar = ".";
                    break;
                case 1:
                    returnChar = "";
                    break;
                case 2:
                    returnChar = "sqrt(";
                    break;
                case 3:
                    returnChar = "clr";
                    break;
                case 4:
                    returnChar = "clre";
                    break;
                case 5:
                    returnChar = "3.14159265358979";
                    break;
                case 6:
                    returnChar = "<";
                    break;
                case 7:
                    returnChar = "";
                    break;
                case 8:
                    returnChar = "ok";
                    break;
                default:
                    break;
            }
        }

        // The marker appears only for a cell that carries a key and an event with action 0; any
        // other event hides it.
        if (returnChar != "" && event.getAction() == 0) {
            switch (gridButton) {
                case 0:
                    pressX = 0;
                    pressY = 0;
                    break;
                case 1:
                    pressX = 43;
                    pressY = 0;
                    break;
                case 2:
                    pressX = 86;
                    pressY = 0;
                    break;
                case 3:
                    pressX = 0;
                    pressY = 43;
                    break;
                case 4:
                    pressX = 43;
                    pressY = 43;
                    break;
                case 5:
                    pressX = 86;
                    pressY = 43;
                    break;
                case 6:
                    pressX = 0;
                    pressY = 86;
                    break;
                case 7:
                    pressX = 43;
                    pressY = 86;
                    break;
                case 8:
                    pressX = 86;
                    pressY = 86;
                    break;
                default:
                    break;
            }
            // Cell 5, for example, puts the marker at (86, 43), the top-left corner of the
            // middle-right cell.
            mAnimation.showButtonPressImg(pressX, pressY, true);
        } else {
            mAnimation.showButtonPressImg(pressX, pressY, false);
        }
        return returnChar;
    }

    @Override
    public void onTouch(final ControlTouchEvent event) {
        Log.d("SampleControlExtension", "onTouch() " + event.getAction());
        // only for quickcalc
        if (event.getAction() == 2) {
            // Only action 2 applies the key, so a press is entered once per touch. In the main
            // view, 0, touches are ignored entirely.
            if (mAnimation.onWatchSettingView != 0) {
                mAnimation.applyButtonPress(getButtonPress(event));
            }
        } else {
            // Other touch actions only move or hide the press marker; their key string is
            // discarded.
            if (mAnimation.onWatchSettingView != 0) {
                getButtonPress(event);
            }
        }
        // end QuickCalc only
    }

    /**
     * Direction codes 0..3 map to up, down, left and right; any other code is ignored.
     */
    @Override
    public void onSwipe(final int direction) {
        // only for quickcalc
        if (direction == 0) {
            mAnimation.swipeUp();
        }
        if (direction == 1) {
            mAnimation.swipeDown();
        }
        if (direction == 2) {
            mAnimation.swipeLeft();
        }
        if (direction == 3) {
            mAnimation.swipeRight();
        }
        // end QuickCalc only
    }

    /**
     * Renders the calculator layout and its input into the Control bitmap area.
     */
    private class Animation implements Runnable {

        SharedPreferences prefs;
        /**
         * Current index in the animation.
         */
        private int mIndex = 1;

        /**
         * True if the animation is stopped, false otherwise.
         */
        private boolean mIsStopped = false;

        /**
         * Bitmap with the current contents of the animation.
         */
        private final Bitmap mBackground = Bitmap.createBitmap(width, height,
                BITMAP_CONFIG);

        /**
         * Inflated calculator layout that every redraw measures and paints into mBackground.
         */
        LinearLayout notepadLayout;
        /**
         * Page store for the calculator text, opened at lastActivePage on construction.
         */
        QuickCalc notePad;

        /**
         * Current view: 0 shows the text only, 1..3 are the key grids of layout 1, and layout 2
         * adds views 4 and 5.
         */
        int onWatchSettingView = 0;
        /**
         * Full text of the page, with lines separated by '\n'; only the part after the last line
         * break is evaluated.
         */
        String destinationString = "";
        /**
         * Set after "sqrt(" is entered so that "ok" can add the closing parenthesis.
         */
        boolean specialFunctionStart = false;
        /**
         * Text of the last result, either a number or "error"; empty until the first "ok".
         */
        String lastResult = "";

        /**
         * Separator used only for display; replaced by the locale's separator in the constructor.
         */
        char decimal = '.';

        /**
         * Create animation.
         */
        Animation() {
            // Make sure the bitmap has correct display density
            mBackground.setDensity(DisplayMetrics.DENSITY_DEFAULT);

            // only quickcalc
            LinearLayout root = new LinearLayout(mContext);
            // The root gives the inflated layout parameters sized to the control before it is
            // measured.
            root.setLayoutParams(new ViewGroup.LayoutParams(width, height));

            notePad = new QuickCalc(contextGlobal);

            // inflate control layout
            notepadLayout = (LinearLayout) LinearLayout.inflate(mContext, R.layout.quickcalc_control, root);

            TextView tv = notepadLayout.findViewById(R.id.data);

            // set text from stored data
            notePad.toPageNum(lastActivePage);
            // Reads the text of the page selected just above, so the shown text matches
            // lastActivePage.
            destinationString = notePad.getText();

            // set locale comma/point suggestion
            Locale currentLocale = Locale.getDefault(); // get system language
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(currentLocale);
            // With a comma locale, the settings view also shows its comma variant background.
            decimal = symbols.getDecimalSeparator();

            // Only the displayed copy uses the locale separator. destinationString and the stored
            // page keep '.', so the expression passed to the calculator always uses a point. For
            // example, "1.5" is shown as "1,5" when the separator is a comma.
            // On first start, with an empty stored page, a placeholder text is shown instead of
            // the page content.
            if (destinationString.length() <= 0) {
                tv.setText(mContext.getString(R.string.first_start));
            } else {
                tv.setText(destinationString.replace('.', decimal));
            }

            // Measuring and laying out by hand is needed because the layout is never attached to a
            // window; without it, draw would paint nothing.
            notepadLayout.measure(width, height);
            notepadLayout.layout(0, 0, notepadLayout.getMeasuredWidth(),
                    notepadLayout.getMeasuredHeight());

            // scroll TextView to last line
            while (tv.getScrollY() < (tv.getLineHeight()*tv.getLineCount()) - 128) {

                // Scrolls by whole screens of 128 pixels until the last line is in view. For
                // example, 10 lines of height 20 give a limit of 72, so one step to 128 ends the
                // loop.
                tv.scrollBy(0, 128);
            }

            // The canvas writes straight into mBackground, so the drawn layout becomes the bitmap
            // that is sent.
            Canvas canvas = new Canvas(mBackground);

            notepadLayout.draw(canvas);

            // end QuickCalc only

            showBitmap(mBackground);
        }

        /**
         * Places or hides the press marker, then redraws so the change reaches the watch at once.
         */
        public void showButtonPressImg(int x, int y, boolean show) {
            if (show) {
                // 43 by 43 matches the size of one grid cell, and the margins put it at that
                // cell's corner.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(43, 43);
                ((ImageView) notepadLayout.findViewById(R.id.imageView1)).setImageResource(R.drawable.touchmarker3x3);

                params.leftMargin = x;
                params.topMargin = y;
                notepadLayout.findViewById(R.id.imageView1).setLayoutParams(params);
                notepadLayout.findViewById(R.id.imageView1).setVisibility(View.VISIBLE);
            } else {
                notepadLayout.findViewById(R.id.imageView1).setVisibility(View.INVISIBLE);
            }
            updateAnimation(true);
        }

        /**
         * Applies one key string to destinationString, updates the view state for command keys,
         * and always redraws the text, scrolled to its end.
         */
        public void applyButtonPress(String buttonChar) {
            // Clears the whole page, including earlier lines and results.
            if (buttonChar == "clr") {
                destinationString = "";
                specialFunctionStart = false;
            } else if (buttonChar == "<") {
                // Backspace works only within the current line, and an empty string is left as it
                // is.
                if (destinationString.length() > 0) {
                    // "sqrt(" is removed as one unit, so "2+sqrt(" becomes "2+", and the pending
                    // closing parenthesis is cancelled.
                    if (destinationString.endsWith("sqrt(")) {
                        destinationString = destinationString.substring(0, destinationString.lastIndexOf("sqrt("));
                        specialFunctionStart = false;
                    } else if (destinationString.charAt(destinationString.length() - 1) != '\n') {
                        // When the text ends with a line break, nothing is removed, so earlier
                        // lines cannot be edited; for example, "2+3\n" is unchanged.
                        destinationString = destinationString.substring(0, destinationString.length() - 1);
                    }
                }
            } else if (buttonChar == "clre") {

                // Clears only the current line and keeps the break before it, so "2+3\n=5.0"
                // becomes "2+3\n".
                if (destinationString.lastIndexOf("\n") != -1) {
                    destinationString = destinationString.substring(
                            0, destinationString.lastIndexOf("\n") + 1);
                } else {
                    destinationString = "";
                }
                specialFunctionStart = false;

            } else if (buttonChar == "ok") {
                // Closes an open "sqrt(" first, so "sqrt(9" is evaluated as "sqrt(9)".
                if (specialFunctionStart) {
                    destinationString += ")";
                    specialFunctionStart = false;
                }
                // calculate
                SLcalc calc = new SLcalc();
                String calcString;
                // The substring starts at the line break itself, so for "2+3\n4*2" the expression
                // passed on is "\n4*2".
                if (destinationString.lastIndexOf("\n") != -1) {
                    calcString = destinationString.substring(destinationString.lastIndexOf("\n"), destinationString.length());
                } else {
                    calcString = destinationString;
                }
                Double calculateNr = null;
                try {
                    // calculate returns null for unknown functions and unparsable input. Any other
                    // exception is caught here, so every failure ends as "error".
                    calculateNr = calc.calculate(calcString);
                } catch (Exception e) {
                    // result stays null and is shown as "error"
                }
                // Both a failed calculation and a null result show "error". That text is then
                // stored as lastResult like any other result.
                String calcresult = "error";
                if (calculateNr != null) {
                    try {
                        calcresult = Double.toString(calculateNr);
                    } catch (Exception e) {
                        // keep "error"
                    }
                }

                // After this append the current line is "=" plus the result, for example "2+3"
                // becomes "2+3\n=5.0". Keys pressed afterwards are appended to that line, unless
                // swipeUp first replaces it with the bare result.
                destinationString += "\n=";
                destinationString += calcresult;

                // Holds the text of the last result. swipeUp, when used in an input view, puts
                // this text in place of the current line.
                lastResult = calcresult;

                notePad.setText(destinationString);

                // set back to main view
                onWatchSettingView = 0;
                // Returns to the text-only view after each result, so the next entry starts with a
                // swipe to the digit view.
                changeSettingsView(onWatchSettingView);
            } else if (buttonChar == "lamp") {
                // cycle through the screen states
                if (screenState == 0) {
                    setScreenState(2);
                    screenState = 1;
                } else if (screenState == 1) {
                    setScreenState(3);
                    screenState = 2;
                } else if (screenState == 2) {
                    setScreenState(1);
                    screenState = 0;
                }
            } else if (buttonChar == "sqrt(") {
                // Marks the function as open, so "ok" or a later ")" closes it.
                specialFunctionStart = true;
                destinationString += buttonChar;
            } else if (buttonChar == ")") {
                // An explicit ")" clears the open-function mark, so "ok" does not add a second
                // one.
                specialFunctionStart = false;
                destinationString += buttonChar;
            } else {
                // Digits, operators and the pi digits are appended as they are. An empty key
                // appends nothing, but the text is still redrawn.
                destinationString += buttonChar;
            }

            // short tactile feedback on button press
            if (buttonChar != "") {
                startVibrator(50, 0, 1);
            }

            // comma/point correct
            // set text in TextView
            ((TextView)notepadLayout.findViewById(R.id.data)).setText(destinationString.replace('.', decimal));

            // scroll TextView to last line
            while (notepadLayout.findViewById(R.id.data).getScrollY() <
                  (((TextView) notepadLayout.findViewById(R.id.data)).getLineHeight() *
                    ((TextView) notepadLayout.findViewById(R.id.data)).getLineCount())
                    - 128) {
                // Same whole-screen scrolling as in the constructor, so the line just edited stays
                // visible.
                notepadLayout.findViewById(R.id.data).scrollBy(0, 128);
            }
            // end update TextView

            updateAnimation(true);
        }


        /**
         * Picks the background key map and text colour from onWatchSettingView, then redraws.
         * Views 4 and 5 keep whatever background was set last.
         */
        private void changeSettingsView(int viewNumber) {
            // main view
            if (onWatchSettingView == 0) {
                // Without a key map the text is drawn in plain white, and updateAnimation then
                // paints the background black.
                notepadLayout.setBackgroundDrawable(null);
                ((TextView) notepadLayout.findViewById(R.id.data)).setTextColor(Color.WHITE);
            } // numbers view
            else if (onWatchSettingView == 1) {
                // Dims the text so the key labels of the map stay readable behind it. Views 2 and
                // 3 keep this colour, because they are reached from 0 only through view 1.
                notepadLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.textmap_3x3_1));
                ((TextView) notepadLayout.findViewById(R.id.data)).setTextColor(Color.argb(150, 250, 250, 250));
            }// +-*/% view
            else if (onWatchSettingView == 2) {
                notepadLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.textmap_3x3_2));
            }// settings view
            else if (onWatchSettingView == 3) {
                // The settings map shows the decimal key with the same separator the text uses.
                if (decimal == ',') {
                    notepadLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.textmap_3x3_3_comma));
                } else {
                    notepadLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.textmap_3x3_3));
                }
            }

            updateAnimation(true);
        }

        /**
         * In the main view, scrolls down one screen. In an input view, replaces the current line
         * with lastResult, for example "2+3\n=5.0" becomes "2+3\n5.0".
         */
        public void swipeUp() {
            // only in main view
            if (onWatchSettingView == 0) {
                // scroll down
                if (notepadLayout.findViewById(R.id.data).getScrollY() <
                    (((TextView)notepadLayout.findViewById(R.id.data)).getLineHeight()*
                    ((TextView)notepadLayout.findViewById(R.id.data)).getLineCount())-128) {

                    // Moves one step only if the last line is not yet in view, using the same
                    // limit as the scroll loops.
                    notepadLayout.findViewById(R.id.data).scrollBy(0, 128);
                }

                updateAnimation(true);
            } else {
                // replace the current line with the last result
                if (lastResult.length() > 0) {
                    // Keeps everything up to and including the last line break, then appends the
                    // result as the start of a new expression.
                    if (destinationString.lastIndexOf("\n") != -1) {
                        destinationString = destinationString.substring(
                                0, destinationString.lastIndexOf("\n") + 1);
                    } else {
                        destinationString = "";
                    }
                    destinationString += lastResult;
                    ((TextView) notepadLayout.findViewById(R.id.data)).setText(destinationString.replace('.', decimal));

                    updateAnimation(true);

                }
            }
        }

        /**
         * In the main view, scrolls up one screen; in any input view, acts as backspace.
         */
        public void swipeDown() {
            // only in main view
            if (onWatchSettingView == 0) {
                // scroll up
                if (notepadLayout.findViewById(R.id.data).getScrollY() > 0) {
                    // Steps up by 128 pixels whenever the text is scrolled at all.
                    notepadLayout.findViewById(R.id.data).scrollBy(0, -128);
                }
                updateAnimation(true);
            } else {
                // Goes through applyButtonPress, so the backspace rules, vibration and redraw all
                // apply.
                applyButtonPress("<");
            }
        }

        /**
         * Moves one view to the right and stops at the last view of the chosen layout, 3 for
         * layout 1 and 5 for layout 2. Any other layout value leaves the view unchanged but still
         * redraws.
         */
        public void swipeLeft() {
            Log.d("SL debug: ", Integer.toString(inputLayout));
            Log.d("SL debug settingsview: ", Integer.toString(onWatchSettingView));
            if(inputLayout==1){
                if (onWatchSettingView == 0) {
                    onWatchSettingView = 1;
                } else if (onWatchSettingView == 1) {
                    onWatchSettingView = 2;
                } else if (onWatchSettingView == 2) {
                    onWatchSettingView = 3;
                }
            }
            else if(inputLayout==2){
                // Layout 2 has two more views, but getButtonPress maps no keys for views 4 and 5.
                if (onWatchSettingView == 0) {
                    onWatchSettingView = 1;
                } else if (onWatchSettingView == 1) {
                    onWatchSettingView = 2;
                } else if (onWatchSettingView == 2) {
                    onWatchSettingView = 3;
                } else if (onWatchSettingView == 3) {
                    onWatchSettingView = 4;
                } else if (onWatchSettingView == 4) {
                    onWatchSettingView = 5;
                }
            }

            // Always repaints, even when the view did not change at the end of the range.
            changeSettingsView(onWatchSettingView);
        }

        /**
         * Moves one view back toward the main view 0, where it stops.
         */
        public void swipeRight() {
            if(inputLayout==1){
                if (onWatchSettingView == 1) {
                    onWatchSettingView = 0;
                } else if (onWatchSettingView == 2) {
                    onWatchSettingView = 1;
                } else if (onWatchSettingView == 3) {
                    onWatchSettingView = 2;
                }
            }
            else if(inputLayout==2){
                if (onWatchSettingView == 1) {
                    onWatchSettingView = 0;
                } else if (onWatchSettingView == 2) {
                    onWatchSettingView = 1;
                } else if (onWatchSettingView == 3) {
                    onWatchSettingView = 2;
                } else if (onWatchSettingView == 4) {
                    onWatchSettingView = 3;
                } else if (onWatchSettingView == 5) {
                    onWatchSettingView = 4;
                }
            }
            // Passing from view 1 to 0 restores the white text and black background.
            changeSettingsView(onWatchSettingView);
        }

        /**
         * Called from onPause; records the open page in the outer field and hands the current text
         * to the page store.
         */
        public void rememberLastActivePage() {
            lastActivePage = notePad.getCurrentPage();
            notePad.setText(destinationString);
        }

        public void stop() {
            mIsStopped = true;
        }

        @Override
        public void run() {
        }

        /**
         * Repaints the layout into mBackground and sends the bitmap; every change to the layout
         * goes through here to reach the watch.
         */
        private void updateAnimation(boolean skipCheck) {
            // only quickcalc
            notepadLayout.postInvalidate();
            // In the main view the background is set to solid black, which replaces the empty
            // drawable set by changeSettingsView.
            if (onWatchSettingView == 0) {
                notepadLayout.setBackgroundColor(Color.BLACK);
            }
            // Measure and layout run again because text, margins and visibility may have changed
            // since the last frame.
            notepadLayout.measure(width, height);
            notepadLayout.layout(0, 0, notepadLayout.getMeasuredWidth(),
                    notepadLayout.getMeasuredHeight());

            // Reuses the same bitmap each time, so each frame fully overwrites the previous one.
            Canvas canvas = new Canvas(mBackground);

            notepadLayout.draw(canvas);
            // end QuickCalc only


            showBitmap(mBackground);
        }

    }

    /**
     * Wraps exp4j so that parse failures come back as null instead of exceptions.
     */
    private class SLcalc {

        /**
         *
         * @param str The String expression to calculate
         * @return Result of calculation or NULL if calculation failed
         */
        public Double calculate(String str) {
            Double result = null;
            Log.d("calc", str);

            try {
                Calculable calc;
                // The expression is parsed with no variables, so it must be made of numbers,
                // operators and built-in functions only.
                calc = new ExpressionBuilder(str).build();
                result = calc.calculate();
            } catch (UnknownFunctionException ufe) {
                // Unknown function names and unparsable text both give null, which the caller
                // shows as "error".
                result = null;

            } catch (UnparsableExpressionException upe) {
                result = null;
            }

            // A null result means only that one of the two exceptions above was caught; other
            // runtime errors propagate to the caller.
            return result;
        }
    }

}
