/*
 * Draws a live price line chart as an Android View. The full series is held in allData, and the
 * newest maxViewDataNum points are copied into visibleData. Each onDraw first runs
 * recalculateLayout, which places the grid and writes x and y coordinates into the visible
 * TradePoint objects and any matching buy markers. The grid, axis labels, curve, last-point marker
 * and buy/sell markers are then painted from those coordinates. setData replaces the series and
 * redraws at once. A what-101 message appends the newest pending tick, and refreshVisibleData then
 * animates phase from 1 to 0 so the newest segment is revealed gradually.
 */
package com.beldezo.stocktrading.mtradeutilInfo;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import chart.ChartAttrs;

import com.beldezo.stocktrading.R;

import formatter.DecimalFormatter;
import formatter.TimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.TradePoint;
import worker.GraphWorkerThread;

public class MTradeDataviewgraph extends View implements Handler.Callback {
    /**
     * Pixels per price unit, rebuilt on every layout pass and read when each point's priceY is
     * computed.
     */
    public double priceScale;
    /**
     * Started in the constructor with a Handler that posts back into handleMessage on the
     * constructing thread.
     */
    public GraphWorkerThread timerThread;
    public Paint linePaint;
    public Paint priceLinePaint;
    public Paint dotPaint;
    public Paint buyDotPaint;
    public Paint fillPaint;
    public Paint dashedGridPaint;
    public Paint dashPaint;
    public Paint borderPaint;
    public Paint textPaint;
    public Paint boxPaint;
    public Paint backgroundPaint;
    public Paint trendPaint;
    /**
     * Reused for several shapes in one frame (the older curve, the newest segment, the price
     * pointer), so each use resets it first.
     */
    public Path linePath;
    /**
     * Holds the gradient fill under the older curve, then is reset for the fill under the newest
     * segment.
     */
    public Path areaPath;
    public Paint upperFillPaint;
    public Paint lowerFillPaint;
    /**
     * Y of the bottom horizontal grid line, which is the pixel row that minPrice maps to.
     */
    public float lowestGridY;
    /**
     * Highest and lowest visible price, seeded from the first visible point (rounded to two
     * decimals) and widened by the scan over all visible points.
     */
    public float maxPrice;
    public float minPrice;
    public float roundedMaxPrice;
    public float roundedMinPrice;
    /**
     * Horizontal pixels given to one data point, so that maxViewDataNum points fill three grid
     * columns.
     */
    public double pointSpacing;
    /**
     * Every point received. Its TradePoint objects are shared with visibleData, so coordinates
     * written during layout land on the same objects.
     */
    public ArrayList allData;
    /**
     * The slice of allData that is drawn: at most maxViewDataNum newest points, in the same order.
     */
    public ArrayList visibleData;
    /**
     * Filled outside this class. Only its last element is read, when a what-101 message arrives.
     */
    public ArrayList pendingData;
    /**
     * Trade markers. Each one gets its coordinates copied from the visible point with the same
     * time during layout.
     */
    public List<TradePoint> buyDataList;
    /**
     * Window size. It controls both how many points are drawn and how wide each one is.
     */
    public int maxViewDataNum;
    /**
     * Grid line positions in pixels, rebuilt on each layout pass: six horizontal Ys and five
     * vertical Xs.
     */
    public ArrayList gridYs;
    public ArrayList gridXs;
    public int gridBackgroundColor;
    public int lineColor;
    public int textSize;
    public int whiteColor;
    public int labelColor;
    public int labelTextSize;
    public int highlightColor;
    public int highlightTextColor;
    public int highlightTextSize;
    public int accentColor;
    public int dateTextColor;
    public int dateTextSize;
    /**
     * Drawing bounds in pixels, taken from padding and measured size in onMeasure. rightEdge stays
     * 0 until the view is measured, and layout skips work in that case.
     */
    public float leftPadding;
    public float topPadding;
    public float rightEdge;
    public float bottomEdge;
    public float verticalStep;
    /**
     * Newest visible point, or null when nothing is visible. It drives the last-point marker.
     */
    public TradePoint lastPoint;
    public int decimalPlaces = 2;
    /**
     * Animation progress for the newest segment: 1 hides it and 0 shows it completely.
     */
    public float phase;
    public ObjectAnimator phaseAnimator;
    public String minText;
    /**
     * Rebuilt on each time-label pass and added to the newest point's time for the right-edge
     * label.
     */
    public long timeOffset;

    public interface DialogListener {
    }

    /**
     * Stores the caller's list itself rather than a copy. Layout later writes coordinates into its
     * TradePoint objects.
     */
    public void setBuyDataList(List<TradePoint> buyList) {
        this.buyDataList = buyList;
        invalidate();
    }

    /**
     * Read again by the next refreshVisibleData and by the next layout pass through pointSpacing.
     */
    public void setMaxViewDataNum(int num) {
        this.maxViewDataNum = num;
    }

    /**
     * Target of the "phase" ObjectAnimator, which finds this setter by property name. Each
     * animation frame therefore triggers a redraw.
     */
    public void setPhase(float phase) {
        this.phase = phase;
        invalidate();
    }

    public void setPointNum(int pointNum) {
        // Sets the decimal places used when the last price and the level value are formatted in
        // the price box.
        this.decimalPlaces = pointNum;
    }

    public void setDialogListener(DialogListener listener) {
    }

    /**
     * Builds all Paint and Path objects once so that onDraw does not create them. Colors and text
     * sizes come from styled attributes when the view is inflated with them.
     */
    public MTradeDataviewgraph(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // By default 90 points are shown.
        this.maxViewDataNum = 90;
        this.allData = new ArrayList();
        this.visibleData = new ArrayList();
        this.pendingData = new ArrayList();
        this.buyDataList = new ArrayList();
        this.gridYs = new ArrayList();
        this.gridXs = new ArrayList();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ChartAttrs.graphAttrs);

            this.gridBackgroundColor = a.getColor(0, this.getContext().getResources().getColor(R.color.graphbackgray));
            this.lineColor = a.getColor(0, this.getContext().getResources().getColor(R.color.graphline));
            this.whiteColor = a.getColor(0, this.getContext().getResources().getColor(R.color.white));
            this.textSize = a.getInt(0, 8);
            this.labelColor = a.getColor(0, this.whiteColor);
            this.labelTextSize = a.getInt(0, this.textSize);
            this.highlightColor = a.getColor(0, this.getContext().getResources().getColor(R.color.graphsquare));
            this.highlightTextColor = a.getColor(0, this.getContext().getResources().getColor(R.color.colorWhite));
            this.highlightTextSize = a.getInt(0, 11);
            this.accentColor = a.getColor(0, this.getContext().getResources().getColor(R.color.backtheme));
            this.dateTextColor = a.getColor(0, this.getContext().getResources().getColor(R.color.white));
            this.dateTextSize = a.getInt(0, 8);
            // The TypedArray must be recycled after its values are read.
            a.recycle();
        }

        super.setClickable(true);
        super.setFocusable(true);
        // Handler(this) binds to the Looper of the thread running the constructor, so
        // handleMessage runs on that thread and can touch view state.
        Handler handler = new Handler(this);
        this.timerThread = new GraphWorkerThread();
        this.timerThread.handler = handler;
        this.timerThread.start();
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setDither(true);
        this.linePaint.setStrokeWidth(2.5F);
        this.linePaint.setTextSize((float) this.spToPx((float) this.textSize));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.trendPaint = new Paint();
        this.trendPaint.setAntiAlias(true);
        this.trendPaint.setDither(true);
        this.trendPaint.setColor(this.getContext().getResources().getColor(R.color.graphline));
        this.trendPaint.setStrokeWidth(2.5F);
        this.trendPaint.setTextSize((float) this.spToPx((float) this.textSize));
        this.trendPaint.setStyle(Paint.Style.STROKE);
        this.priceLinePaint = new Paint();
        this.priceLinePaint.setAntiAlias(true);
        this.priceLinePaint.setDither(true);
        this.priceLinePaint.setStrokeWidth(2.0F);
        this.priceLinePaint.setColor(this.getContext().getResources().getColor(R.color.white));
        this.priceLinePaint.setStyle(Paint.Style.STROKE);
        this.dotPaint = new Paint();
        this.dotPaint.setAntiAlias(true);
        this.dotPaint.setDither(true);
        this.dotPaint.setColor(this.getContext().getResources().getColor(R.color.graphbottomlabal));
        this.dotPaint.setStyle(Paint.Style.FILL);
        // buyDotPaint and dotPaint refer to the same Paint object, so a color set through either
        // one is seen by the other.
        this.buyDotPaint = this.dotPaint;
        this.buyDotPaint.setDither(true);
        this.buyDotPaint.setStyle(Paint.Style.FILL);
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setDither(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.dashedGridPaint = new Paint();
        this.dashedGridPaint.setAntiAlias(true);
        this.dashedGridPaint.setDither(true);
        this.dashedGridPaint.setStrokeWidth(2.0F);
        this.dashedGridPaint.setColor(this.getContext().getResources().getColor(R.color.graphbottomlabal));
        this.dashedGridPaint.setTextSize((float) this.spToPx((float) this.textSize));
        this.dashedGridPaint.setStyle(Paint.Style.STROKE);
        this.dashPaint = new Paint();
        this.dashPaint.setAntiAlias(true);
        this.dashPaint.setDither(true);
        this.dashPaint.setStrokeWidth(2.5F);
        this.dashPaint.setStyle(Paint.Style.STROKE);
        this.dashPaint.setTextSize((float) this.spToPx((float) this.textSize));
        // The dash pattern is 18 px drawn followed by 5 px skipped.
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{18.0F, 5.0F}, 1.0F));
        this.dashPaint.setColor(this.highlightColor);
        this.dashPaint.setTextSize((float) this.spToPx(0.0F));
        this.borderPaint = new Paint();
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setDither(true);
        this.borderPaint.setStrokeWidth(1.0F);
        this.borderPaint.setTextSize((float) this.spToPx((float) this.textSize));
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setDither(true);
        this.textPaint.setTextSize((float) this.spToPx((float) this.textSize));
        this.textPaint.setStyle(Paint.Style.FILL);
        this.boxPaint = new Paint();
        this.boxPaint.setAntiAlias(true);
        this.boxPaint.setDither(true);
        this.boxPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setDither(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.upperFillPaint = new Paint();
        this.upperFillPaint.setAntiAlias(true);
        this.upperFillPaint.setDither(true);
        this.upperFillPaint.setStyle(Paint.Style.FILL);
        this.lowerFillPaint = new Paint();
        this.lowerFillPaint.setAntiAlias(true);
        this.lowerFillPaint.setDither(true);
        this.lowerFillPaint.setStyle(Paint.Style.FILL);
        this.linePath = new Path();
        this.areaPath = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until both lists hold data, which normally happens after setData.
        if (!this.allData.isEmpty() && !this.visibleData.isEmpty()) {
            // Order matters: layout must fill coordinates before any draw step reads them, and
            // later layers paint over earlier ones. Any exception ends the frame with only the
            // layers drawn so far.
            try {
                this.recalculateLayout();
                this.drawGrid(canvas);
                this.drawTimeLabels(canvas);
                this.drawPriceLabels(canvas);
                this.drawPriceCurve(canvas);
                this.drawLastPoint(canvas);
                this.drawBuySellMarkers(canvas);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The edges are stored in pixels. Layout subtracts fixed dp margins from them to place the
        // grid.
        this.leftPadding = (float) this.getPaddingLeft();
        this.topPadding = (float) this.getPaddingTop();
        this.rightEdge = (float) this.getMeasuredWidth() - (float) this.getPaddingRight();
        this.bottomEdge = (float) this.getMeasuredHeight() - (float) this.getPaddingBottom();
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Message codes: 100 only redraws, and 101 merges the newest pending tick into the series.
        switch (msg.what) {
            case 100: {
                this.invalidate();
                break;
            }
            case 101: {
                if (this.pendingData == null || this.allData == null) {
                    break;
                }

                // Only the last pending point is used. Any earlier pending entries are not read
                // here.
                TradePoint tpt = (TradePoint) this.pendingData.get(this.pendingData.size() - 1);
                int lastIndex = this.allData.size();
                // An empty series is never started from here, so the first points must come
                // through setData.
                if (lastIndex == 0) {
                    return false;
                }

                lastIndex -= 1;
                // Times are compared by whole second through integer division. For example, 12345
                // ms and 12999 ms both give second 12, so the second tick replaces the first.
                long newSecond = tpt.time / 1000L;
                long lastSecond = ((TradePoint) this.allData.get(lastIndex)).time / 1000L;
                // Replace the last point when the new one falls in the same second
                if (newSecond == lastSecond) {
                    this.allData.remove(lastIndex);
                }

                this.allData.add(tpt);
                this.refreshVisibleData(false);
            }
        }

        // Returning false lets Handler also run its own handleMessage, which does nothing for a
        // Handler built around a callback.
        return false;
    }


    /**
     * scaledDensity includes the user's font scale. Adding 0.5 before truncation rounds to the
     * nearest pixel: 8 sp at 2.625 gives 21.5, which becomes 21.
     */
    public final int spToPx(float sp) {
        return (int) (sp * this.getContext().getResources().getDisplayMetrics().scaledDensity + 0.5F);
    }

    /**
     * Rounds the same way using density: 46 dp at density 2 gives 92.5, which becomes 92.
     */
    public final int dpToPx(float dp) {
        return (int) (dp * this.getContext().getResources().getDisplayMetrics().density + 0.5F);
    }

    public final void setLinePaintColor(int color) {
        this.linePaint.setColor(color);
        this.linePaint.setTextSize(this.spToPx(0.0F));
    }

    /**
     * textPaint is shared by all label drawing, so each draw step sets its own color and size
     * before measuring or drawing text.
     */
    public final void applyTextStyle(int color, int textSizeSp) {
        this.textPaint.setColor(color);
        this.textPaint.setTextSize((float) this.spToPx((float) textSizeSp));
    }


    /**
     * Writes every coordinate that the draw steps read: the grid positions, pointSpacing, the
     * price range, priceScale, and startX/endX/centerX/priceY on the visible points and matching
     * markers.
     */
    public final void recalculateLayout() {
        if (this.gridXs != null && this.gridYs != null && this.rightEdge != 0.0F) {
            // 计算gridXs
            float columnWidth = (this.rightEdge - this.leftPadding - (float) this.dpToPx(46.0F)) / 4.0F;
            this.gridXs.clear();
            for (int column = 0; column < 5; ++column) {
                this.gridXs.add(column * columnWidth + this.leftPadding + (float) this.dpToPx(6.0F));
            }

            // Six horizontal lines leave five equal gaps. They start 18 dp below the top and end
            // 20 dp above the bottom, where the time labels go.
            this.verticalStep = (this.bottomEdge - this.topPadding - (float) this.dpToPx(38.0F)) / 5.0F;
            this.gridYs.clear();
            for (int row = 0; row < 6; ++row) {
                this.gridYs.add(this.verticalStep * row + this.topPadding + (float) this.dpToPx(18.0F));
            }

            if (this.gridXs == null || this.gridYs == null || this.visibleData == null) {
                return;
            }

            // The grid span times three quarters, divided by the window size. In the example that
            // is 988 / 4 * 3 / 90, about 8.23 px per point, so a full window fills three columns.
            this.pointSpacing = ((Float) this.gridXs.get(this.gridXs.size() - 1) - (Float) this.gridXs.get(0)) / 4.0F * 3.0F / this.maxViewDataNum;
            // Both limits start from the first visible point rounded to two decimals. The scan
            // below then widens them to cover every point.
            this.maxPrice = Float.parseFloat(String.format(Locale.US, "%.2f", ((TradePoint) this.visibleData.get(0)).price));
            this.minText = String.format(Locale.US, "%.2f", ((TradePoint) this.visibleData.get(0)).price);
            Log.d("ContentValues", "resetData: ==========55min====" + this.minText);


            this.minPrice = Float.parseFloat(this.minText);
            Log.d("ContentValues", "resetData: ==========55floatvaluemin====    " + this.minPrice);

            int pointCount = visibleData.size();
            for (int i = 0; i < pointCount; i++) {
                TradePoint t = (TradePoint) visibleData.get(i);
                // The newest point's right edge sits on the second-to-last vertical line, and each
                // older point steps one spacing further left. With 90 points at 8.23 px, the
                // oldest ends at about 753 - 89 * 8.23, roughly 20.
                double right = (Float) this.gridXs.get(this.gridXs.size() - 2) - (this.visibleData.size() - i - 1) * this.pointSpacing;
                t.startX = right - this.pointSpacing;
                t.endX = right;
                t.centerX = right - this.pointSpacing / 2.0;

                // Markers are matched by exact time. A marker whose time has no visible point
                // keeps whatever coordinates it had before.
                for (int j = 0; j < this.buyDataList.size(); j++) {
                    TradePoint buy = this.buyDataList.get(j);
                    if (buy.time == t.time) {
                        buy.startX = t.startX;
                        buy.endX = t.endX;
                        buy.centerX = t.centerX;
                    }
                }

                if (t.price >= this.maxPrice) {
                    this.maxPrice = (float) t.price;
                }
                if (t.price <= this.minPrice) {
                    this.minPrice = (float) t.price;
                }

            }



            this.lowestGridY = (Float) this.gridYs.get(5);
            // This is pixels per price unit. maxPrice maps to the top grid line and minPrice to
            // the bottom one. For example, a 500 px band over a range of 2.00 gives 250 px per
            // unit. A flat market (max equal to min) is drawn on the top line.
            this.priceScale = (double) (this.lowestGridY - (Float) this.gridYs.get(0)) / (double) (this.maxPrice == this.minPrice ? 1.0F : this.maxPrice - this.minPrice);
            pointCount = visibleData.size();
            for (int i = 0; i < pointCount; i++) {
                ((TradePoint) visibleData.get(i)).priceY = (float) ((this.maxPrice - ((TradePoint) this.visibleData.get(i)).price) * this.priceScale + (Float) this.gridYs.get(0));
                for (int j = 0; j < this.buyDataList.size(); j++) {
                    TradePoint buy = this.buyDataList.get(j);
                    if (buy.time == ((TradePoint) visibleData.get(i)).time) {
                        buy.priceY = ((TradePoint) visibleData.get(i)).priceY;
                    }
                }
            }
        }

    }

    /**
     * Writes time labels under the vertical lines. Inner lines use whichever points span them, the
     * first line is labeled only when the oldest point straddles it, and the last line gets an
     * extrapolated time.
     */
    public final void drawTimeLabels(Canvas canvas) {
        this.applyTextStyle(this.whiteColor, textSize);
        int index = 0;
        // Reset every frame so the extrapolation is rebuilt from the current column positions.
        this.timeOffset = 0L;

        for (int columnCount = this.gridXs.size(); index < columnCount; ++index) {

            float x;
            if (index == 0) {
                // The oldest point counts only when it begins within half a spacing of the first
                // line and ends past it. Otherwise the first label is left out.
                if (((TradePoint) this.visibleData.get(0)).startX <= (Float) this.gridXs.get(0) + this.pointSpacing / 2.0 &&
                        ((TradePoint) this.visibleData.get(0)).endX > (Float) this.gridXs.get(0)) {
                    x = (float) this.dpToPx(6.0F) + this.leftPadding;
                    float y = this.bottomEdge - (float) this.dpToPx(7.0F);
                    canvas.drawText(TimeFormatter.formatTime(((TradePoint) this.visibleData.get(0)).time), x, y, this.textPaint);
                }
            } else if (index == this.gridXs.size() - 1) {
                String lastLabel = TimeFormatter.formatTime(((TradePoint) this.visibleData.get(this.visibleData.size() - 1)).time + timeOffset);
                // Right-aligned so that the text ends 41 dp before the right edge.
                x = this.rightEdge - (float) this.dpToPx(41.0F) - this.textPaint.measureText(lastLabel);
                float y = this.bottomEdge - (float) this.dpToPx(7.0F);
                canvas.drawText(lastLabel, x, y, this.textPaint);
            } else {
                int i = 0;
                int count = this.visibleData.size();
                // Every visible point whose span contains this line produces a label centered on
                // the line.
                while (i < count) {
                    TradePoint t = (TradePoint) visibleData.get(i);
                    if (t.startX <= (Float) this.gridXs.get(index) && t.endX >= (Float) this.gridXs.get(index)) {
                        String label = TimeFormatter.formatTime(t.time);
                        // Index 1 stores a raw time and index 2 turns it into a difference. This
                        // relies on the loop visiting the columns in ascending order, so index 2
                        // must stay after index 1 and before the last column. With no point on
                        // line 1 the offset stays 0.
                        if (index == 1) {
                            timeOffset = t.time;
                        }
                        if (index == 2 && timeOffset != 0L) {
                            timeOffset = t.time - timeOffset;
                        }
                        x = (Float) this.gridXs.get(index) - this.textPaint.measureText(label) / 2.0F;
                        float y = this.bottomEdge - (float) this.dpToPx(7.0F);
                        canvas.drawText(label, x, y, this.textPaint);
                    }
                    i++;
                }
            }
        }

    }

    /**
     * Draws a dashed vertical line through the newest point, an animated dot with a horizontal
     * line, a date box at the bottom, and a price box with a pointer on the right. It reads the
     * point before the newest one, so it needs at least two visible points.
     */
    public final void drawLastPoint(Canvas canvas) {
        if (this.lastPoint != null) {

            // Interpolate from the previous point towards the last one while phase goes from 1 to 0
            float x = (float) ((this.lastPoint.centerX - ((TradePoint) this.visibleData.get(this.visibleData.size() - 2)).centerX) * (1.0F - this.phase) + ((TradePoint) this.visibleData.get(this.visibleData.size() - 2)).centerX);
            float y = (float) ((this.lastPoint.priceY - ((TradePoint) this.visibleData.get(this.visibleData.size() - 2)).priceY) * (1.0F - this.phase) + ((TradePoint) this.visibleData.get(this.visibleData.size() - 2)).priceY);


            // A dash pattern of 4 px drawn and 4 px skipped, running from the top grid line to the
            // bottom one.
            this.dashedGridPaint.setPathEffect(new DashPathEffect(new float[]{4.0F, 4.0F}, 0.0F));
            canvas.drawLine((float) this.lastPoint.centerX, (Float) this.gridYs.get(0), (float) this.lastPoint.centerX, (Float) this.gridYs.get(this.gridYs.size() - 1), this.dashedGridPaint);
            double markerY;

            // The pointer row is clamped into the grid band, so a price outside the band is pinned
            // to the top or bottom line.
            if (this.lastPoint.priceY < (Float) this.gridYs.get(0)) {
                markerY = (Float) this.gridYs.get(0);

            } else {

                if (this.lastPoint.priceY > this.lowestGridY) {
                    markerY = this.lowestGridY;
                } else {
                    markerY = this.lastPoint.priceY;

                }
            }
            this.setLinePaintColor(this.lineColor);
            // The horizontal line follows the animated y, not the final priceY, and stops 50 dp
            // before the last vertical line.
            canvas.drawLine((Float) this.gridXs.get(0), y, (Float) this.gridXs.get(this.gridXs.size() - 1) - (float) this.dpToPx(50.0F), y, this.priceLinePaint);
            this.dotPaint.setColor(this.accentColor);
            // An 8 px dot in the accent color with a 5 px dot drawn over it, which gives a ring.
            canvas.drawCircle(x, y, 8.0F, this.dotPaint);
            this.dotPaint.setColor(this.getContext().getResources().getColor(R.color.graphline));
            canvas.drawCircle(x, y, 5.0F, this.dotPaint);
            // startX plus half a spacing equals centerX, so the 50 dp by 20 dp box is centered
            // under the newest point at the bottom edge.
            RectF dateBox = new RectF((float) (this.lastPoint.startX + this.pointSpacing / (double) 2 - (double) dpToPx(25.0F)), this.bottomEdge - (float) this.dpToPx(20.0F), (float) (this.lastPoint.startX + this.pointSpacing / (double) 2 + (double) dpToPx(25.0F)), this.bottomEdge);
            this.boxPaint.setColor(this.accentColor);
            canvas.drawRoundRect(dateBox, 4.0F, 4.0F, this.boxPaint);

            String dateText = TimeFormatter.formatTime(this.lastPoint.time);
            this.applyTextStyle(this.dateTextColor, dateTextSize);
            canvas.drawText(dateText, (float) (this.lastPoint.startX + this.pointSpacing / (double) 2 - (double) this.textPaint.measureText(dateText) / 2), this.bottomEdge - (float) this.dpToPx(7.0F), this.textPaint);

            this.linePath.reset();
            // A small triangle that starts on the last vertical line and points at markerY, with a
            // 6 dp tall base 37 dp in from the right edge.
            this.linePath.moveTo((Float) this.gridXs.get(this.gridXs.size() - 1), (float) markerY);
            this.linePath.lineTo(this.rightEdge - (float) this.dpToPx(37.0F), (float) markerY - (float) this.dpToPx(3.0F));
            this.linePath.lineTo(this.rightEdge - (float) this.dpToPx(37.0F), (float) markerY + (float) this.dpToPx(3.0F));
            this.linePath.close();
            canvas.drawPath(this.linePath, this.boxPaint);
            double priceRange = this.maxPrice - this.minPrice;
            double gridHeight = (Float) this.gridYs.get(5) - (Float) this.gridYs.get(0);
            // Reverses the price-to-pixel mapping. With max 101, a range of 2, grid height 500 and
            // markerY 250 px below the top line, the result is 101 - 2 / 500 * 250 = 100.
            double markerPrice = this.maxPrice - priceRange / gridHeight * ((float) markerY - (Float) this.gridYs.get(0));
            String markerPriceText = String.valueOf(markerPrice);

            // This formatted level is only measured. Its bounds and length size and center the
            // box, while the text drawn is the newest price.
            String levelText = DecimalFormatter.format(this.decimalPlaces, markerPriceText);
            Rect bounds = new Rect();
            this.applyTextStyle(this.highlightTextColor, this.highlightTextSize);
            this.textPaint.getTextBounds(levelText, 0, levelText.length(), bounds);


            // The box starts 100 dp from the right edge, is 7 dp wide per character of levelText,
            // and is 14 dp tall, centered on the animated y.
            RectF labelBox = new RectF(this.rightEdge - (float) this.dpToPx(100.0F), y - (float) this.dpToPx(7.0F), this.rightEdge - (float) this.dpToPx(100.0F) + levelText.length() * this.dpToPx(7.0F), (float) this.dpToPx(7.0F) + y);
            this.boxPaint.setColor(this.highlightColor);
            canvas.drawRoundRect(labelBox, 4.0F, 4.0F, this.boxPaint);

            String lastPrice = String.valueOf(this.lastPoint.price);
            String lastPriceText = DecimalFormatter.format(this.decimalPlaces, lastPrice);

            canvas.drawText(lastPriceText, this.rightEdge - (float) this.dpToPx(100.0F) + (labelBox.width() - (float) bounds.width()) / 2.0F, y + (float) this.dpToPx(7.0F) - (labelBox.height() - (float) bounds.height()) / 2.0F, this.textPaint);
        }

    }

    /**
     * Draws the older part of the curve and its gradient fill as fixed shapes. The newest segment
     * and the fill under it are drawn separately and revealed by phase. At least two visible
     * points are needed.
     */
    public final void drawPriceCurve(Canvas canvas) {
        if (canvas != null && this.linePath != null && this.visibleData != null && this.linePaint != null) {
            this.linePath.reset();
            this.areaPath.reset();
            float startX = (float) ((TradePoint) this.visibleData.get(0)).centerX;
            float startY = ((TradePoint) this.visibleData.get(0)).priceY;
            this.linePath.moveTo(startX, startY);
            this.areaPath.moveTo(startX, startY);
            int count = this.visibleData.size();
            // The loop stops before the newest point, so the fixed path ends at the point before
            // it.
            for (int index = 1; index < count; index++) {
                TradePoint item = (TradePoint) this.visibleData.get(index);
                if (index < count - 1) {
                    this.linePath.lineTo((float) item.centerX, item.priceY);
                }

                if (index < count - 1) {
                    this.areaPath.lineTo((float) item.centerX, item.priceY);
                }
            }

            this.setLinePaintColor(this.getContext().getResources().getColor(R.color.graphline));
            canvas.drawPath(this.linePath, this.linePaint);

            // The newest segment is revealed by the phase animation
            this.linePath.reset();
            this.linePath.moveTo((float) ((TradePoint) this.visibleData.get(this.visibleData.size() - 2)).centerX, ((TradePoint) this.visibleData.get(this.visibleData.size() - 2)).priceY);
            this.linePath.lineTo((float) ((TradePoint) this.visibleData.get(this.visibleData.size() - 1)).centerX, ((TradePoint) this.visibleData.get(this.visibleData.size() - 1)).priceY);
            PathMeasure measure = new PathMeasure(this.linePath, false);
            float length = measure.getLength();
            // Dash and gap are both the segment's length, offset by length times phase. At phase 1
            // the path begins inside the gap and nothing shows; at 0.5 the first half shows; at 0
            // the whole segment shows.
            trendPaint.setPathEffect(new DashPathEffect(new float[] {length, length}, Math.max((float) length * phase, 0.0f)));
            canvas.drawPath(this.linePath, this.trendPaint);
            // Drops from the point before the newest down to the bottom grid line, then back to
            // the start, closing the area under the older curve.
            this.areaPath.lineTo((float) ((TradePoint) this.visibleData.get(this.visibleData.size() - 2)).centerX, (Float) this.gridYs.get(this.gridYs.size() - 1));
            this.areaPath.lineTo(startX, (Float) this.gridYs.get(this.gridYs.size() - 1));
            this.areaPath.close();

            // Fades into a nearly transparent blue
            upperFillPaint.setShader(new LinearGradient(0, 0, 0, (Float) this.gridYs.get(this.gridYs.size() - 1), this.getContext().getResources().getColor(R.color.graphlightline), 223772671,
                    Shader.TileMode.CLAMP));
            // The gradient runs vertically from the top of the canvas to the bottom grid line and
            // clamps beyond it.
            canvas.drawPath(this.areaPath, upperFillPaint);


            // A separate quad under the newest segment, reaching down to the bottom grid line.
            this.areaPath.reset();
            this.areaPath.moveTo((float) ((TradePoint) this.visibleData.get(this.visibleData.size() - 2)).centerX, ((TradePoint) this.visibleData.get(this.visibleData.size() - 2)).priceY);
            this.areaPath.lineTo((float) ((TradePoint) this.visibleData.get(this.visibleData.size() - 1)).centerX, ((TradePoint) this.visibleData.get(this.visibleData.size() - 1)).priceY);
            this.areaPath.lineTo((float) ((TradePoint) this.visibleData.get(this.visibleData.size() - 1)).centerX, (Float) this.gridYs.get(this.gridYs.size() - 1));
            this.areaPath.lineTo((float) ((TradePoint) this.visibleData.get(this.visibleData.size() - 2)).centerX, (Float) this.gridYs.get(this.gridYs.size() - 1));
            this.areaPath.close();
            this.lowerFillPaint.setShader(new LinearGradient(0, 0, 0, (Float) this.gridYs.get(this.gridYs.size() - 1), this.getContext().getResources().getColor(R.color.graphlightline), 223772671,
                    Shader.TileMode.CLAMP));

            // Gets the same length and phase dash as the newest segment, so its fill follows the
            // same animation.
            lowerFillPaint.setPathEffect(new DashPathEffect(new float[] {length, length}, Math.max((float) length * phase, 0.0f)));
            canvas.drawPath(this.areaPath, this.lowerFillPaint);
        }

    }

    /**
     * Labels the six horizontal lines on the right: the max at the top, the min at the bottom, and
     * four evenly stepped values in between.
     */
    public final void drawPriceLabels(Canvas canvas) {
        Rect bounds = new Rect();
        this.applyTextStyle(this.labelColor, this.labelTextSize);
        // The height of the max label positions it just below the top line.
        this.textPaint.getTextBounds("" + this.maxPrice, 0, String.valueOf(this.maxPrice).length(), bounds);
        float textX = (Float) this.gridXs.get(this.gridXs.size() - 1) + (float) this.dpToPx(4.0F);
        float textY = (Float) this.gridYs.get(0) + (float) bounds.height() + (float) this.dpToPx(2.0F);
        this.roundedMaxPrice = Float.parseFloat(String.format(Locale.US, "%.2f", this.maxPrice));
        canvas.drawText("" + this.roundedMaxPrice, textX, textY, this.textPaint);
        // These bounds, measured on the min text, also set the vertical centering of the four
        // middle labels.
        this.textPaint.getTextBounds("" + this.minPrice, 0, String.valueOf(this.minPrice).length(), bounds);
        this.roundedMinPrice = Float.parseFloat(String.format(Locale.US, "%.2f", this.minPrice));
        textX = (Float) this.gridXs.get(this.gridXs.size() - 1) + (float) this.dpToPx(4.0F);
        textY = this.lowestGridY - (float) this.dpToPx(2.0F);
        canvas.drawText("" + this.roundedMinPrice, textX, textY, this.textPaint);
        double step = Double.parseDouble(String.format(Locale.US, "%.2f", (double) (this.maxPrice - this.minPrice) / 5.0D));

        for (int index = 0; index < 4; ++index) {
            String price = String.format("%.2f", Double.parseDouble(String.format(Locale.US, "%.2f", (double) this.maxPrice)) - (double) (index + 1) * step);
            float labelX = (Float) this.gridXs.get(this.gridXs.size() - 1) + (float) this.dpToPx(4.0F);
            float labelY = (Float) this.gridYs.get(index + 1) + (float) bounds.height() / 2.0F;
            canvas.drawText(price, labelX, labelY, this.textPaint);
        }

    }

    /**
     * Vertical lines run from the top grid line to 20 dp above the bottom edge.
     */
    public final void drawGrid(Canvas canvas) {
        if (this.gridXs != null && this.gridYs != null) {
            this.setLinePaintColor(this.gridBackgroundColor);

            // 绘制垂直网格线
            for (Object gridX : this.gridXs) {
                float x = (Float) gridX;
                float startY = this.topPadding + (float) this.dpToPx(18.0F);
                float endY = this.bottomEdge - (float) this.dpToPx(20.0F);
                canvas.drawLine(x, startY, x, endY, this.linePaint);
            }

            // The top and bottom rows run on to the right edge under the price-label strip, while
            // the middle rows stop at the last vertical line.
            for (int row = 0; row < this.gridYs.size(); ++row) {
                float startX = this.leftPadding + (float) this.dpToPx(6.0F);
                float endX;
                if (row != 0 && row != this.gridYs.size() - 1) {
                    endX = (Float) this.gridXs.get(this.gridXs.size() - 1);
                } else {
                    endX = this.rightEdge;
                }

                float y = (Float) this.gridYs.get(row);
                canvas.drawLine(startX, y, endX, y, this.linePaint);
            }
        }

    }

    /**
     * Draws each flagged marker as a horizontal segment one column wide with a dot at each end,
     * placed at the coordinates copied during layout.
     */
    public final void drawBuySellMarkers(Canvas canvas) {
        if (this.gridXs != null && this.buyDataList != null && this.buyDataList.size() != 0) {
            this.setLinePaintColor(this.getContext().getResources().getColor(R.color.coloTextRed));

            for (TradePoint marker : this.buyDataList) {
                // Type 0 is drawn in red and type 1 in green. Any other type keeps the color from
                // the previous marker, or the initial red.
                switch (marker.type) {
                    case 0:
                        this.setLinePaintColor(this.getContext().getResources().getColor(R.color.coloTextRed));
                        this.buyDotPaint.setColor(this.getContext().getResources().getColor(R.color.coloTextRed));
                        break;
                    case 1:
                        this.setLinePaintColor(this.getContext().getResources().getColor(R.color.coloTextGreen));
                        this.buyDotPaint.setColor(this.getContext().getResources().getColor(R.color.coloTextGreen));
                    default:
                        break;
                }

                // The distance between the last inner lines equals one column width, 247 px in the
                // earlier example.
                float secondLastGridX = (Float) this.gridXs.get(this.gridXs.size() - 2);
                float thirdLastGridX = (Float) this.gridXs.get(this.gridXs.size() - 3);

                // Markers without showLine are skipped completely.
                if (marker.showLine) {
                    canvas.drawLine((float) marker.centerX, marker.priceY, (float) marker.centerX + (secondLastGridX - thirdLastGridX), marker.priceY, this.linePaint);
                    canvas.drawCircle((float) marker.centerX, marker.priceY, 5.0F, this.buyDotPaint);
                    canvas.drawCircle((float) marker.centerX + (secondLastGridX - thirdLastGridX), marker.priceY, 5.0F, this.buyDotPaint);
                }
            }

        }
    }
    /**
     * Rebuilds the visible window and the newest point, then either redraws at once or runs the
     * reveal animation.
     */
    public final void refreshVisibleData(boolean immediate) {

        if (this.visibleData != null && this.allData != null) {
            this.visibleData.clear();
            // Keeps only the newest maxViewDataNum points. With 120 points and a window of 90,
            // indices 30 to 119 are copied.
            if (this.allData.size() > this.maxViewDataNum) {
                this.visibleData.addAll(this.allData.subList(this.allData.size() - this.maxViewDataNum, this.allData.size()));
            } else {
                this.visibleData.addAll(this.allData);
            }

            // lastPoint becomes null when allData is empty, and the last-point marker is then
            // skipped.
            if (this.visibleData.size() > 0) {
                this.lastPoint = (TradePoint) this.visibleData.get(this.visibleData.size() - 1);
            } else if (this.visibleData.isEmpty()) {
                this.lastPoint = null;
            }

            if (immediate) {
                this.invalidate();
            } else {
                // The animator is created once and reused. Each call runs phase from 1 to 0 over
                // 200 ms at a constant rate, redrawing through setPhase.
                if (this.phaseAnimator == null) {
                    this.phaseAnimator = ObjectAnimator.ofFloat(this, "phase", 1.0F, 0.0F);
                }

                this.phaseAnimator.setDuration(200L);
                this.phaseAnimator.setInterpolator(new LinearInterpolator());
                this.phaseAnimator.start();
            }

        }
    }
    /**
     * A null or empty list is ignored, and the current series stays in place. Otherwise the
     * element references are copied into allData and drawn without animation.
     */
    public final void setData(ArrayList data) {

        if (data != null && !data.isEmpty() && this.visibleData != null && this.allData != null) {
            this.allData.clear();
            this.allData.addAll(data);
            this.refreshVisibleData(true);
        }
    }
}
