/*
 * Draws a filled bubble behind its children: a rounded rectangle plus a small triangle on one
 * side. Styled attributes give the fill color, corner radius, side (1 left, 2 top, 3 right, 4
 * bottom, default 4) and an offset along that side. onSizeChanged sets the rectangle to the area
 * inside the padding and puts the triangle's base point on the chosen edge. onDraw then builds one
 * path from both and fills it, so the padding on that side is the room the triangle occupies.
 */
package com.cyvonex.app.uicomponents.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cyvonex.app.uicomponents.R$color;
import com.cyvonex.app.uicomponents.R$styleable;

public class PopLayout extends LinearLayout {
    public Point arrowPoint;
    public RectF rect;
    public Path path;
    public Paint paint;
    public int radius;
    @PopLayout$Direction
    public int direction;
    public int triangleOffset;

    public PopLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.LibUIComponentsPopLayout);

        int backgroundColor = typedArray.getColor(R$styleable.LibUIComponentsPopLayout_lib_ui_components_background_color,
                getResources().getColor(R$color.lib_ui_components_tips_color));

        int shadowColor = typedArray.getColor(R$styleable.LibUIComponentsPopLayout_lib_ui_components_background_color,
                Color.parseColor("#999999"));

        // With COMPLEX_UNIT_PX this stays 4 pixels on every screen density.
        int defShadowSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 4, getResources().getDisplayMetrics());
        int shadowSize = typedArray.getDimensionPixelSize(R$styleable.LibUIComponentsPopLayout_lib_ui_components_shadow_size, defShadowSize);

        radius = typedArray.getDimensionPixelSize(R$styleable.LibUIComponentsPopLayout_lib_ui_components_radius, 0);

        // Unknown values leave the arrow point at 0,0, which onDraw treats as nothing to draw.
        direction = typedArray.getInt(R$styleable.LibUIComponentsPopLayout_lib_ui_components_direction, 4);
    /*为了适配三角形不在中间的情况*/
        triangleOffset = typedArray.getDimensionPixelOffset(R$styleable.LibUIComponentsPopLayout_lib_ui_components_offset, 0);
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);

        path = new Path();

        rect = new RectF();
        arrowPoint = new Point();
        // A LinearLayout skips onDraw by default; this turns drawing back on so the bubble
        // appears.
        setWillNotDraw(false);
    /*使用软件图层绘制*/
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.left = getPaddingLeft();
        rect.top = getPaddingTop();
        rect.right = w - getPaddingRight();
        rect.bottom = h - getPaddingBottom();
        // Example: a 200 by 100 view with bottom padding 10 and direction 4 puts the point at
        // (100, 90), the middle of the rectangle's bottom edge.
        switch (direction) {
            case 1: // 左
                arrowPoint.x = getPaddingLeft();
                arrowPoint.y = h / 2;
                break;
            case 2: // 上
                arrowPoint.x = w / 2;
                arrowPoint.y = getPaddingTop();
                break;
            case 3: // 右
                arrowPoint.x = w - getPaddingRight();
                arrowPoint.y = h / 2;
                break;
            case 4: // 下
                arrowPoint.x = w / 2;
                arrowPoint.y = h - getPaddingBottom();
                break;
            default:
                break;
        }

    /*重新调整arrrowPoint*/
        if (triangleOffset != 0) {
            applyTriangleOffset();
        }
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers the state before the first size change and any direction outside 1 to 4, both of
        // which leave the point at zero.
        if (arrowPoint.x <= 0 || arrowPoint.y <= 0) {
            return;
        }
        // The path is reused on every draw, so it must be emptied or old shapes would pile up.
        path.reset();
        switch (direction) {
            case 1:
                drawLeftArrow(canvas);
                break;
            case 2:
                drawTopArrow(canvas);
                break;
            case 3:
                drawRightArrow(canvas);
                break;
            case 4:
                drawBottomArrow(canvas);
                break;
            default:
                break;
        }
    }

    public final void drawBottomArrow(Canvas canvas) {
        // Only the bottom arrow has a fixed 6dp size; at density 2 that is 12 px, giving a base
        // from x - 6 to x + 6 and a tip 6 px below y.
        int arrowSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        /*为圆角四边形添加路径*/
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        /*画三角形*/
        path.moveTo(arrowPoint.x + arrowSize / 2, arrowPoint.y);
        path.lineTo(arrowPoint.x, arrowPoint.y + arrowSize / 2);
        path.lineTo(arrowPoint.x - arrowSize / 2, arrowPoint.y);
        path.close();
        canvas.drawPath(path, paint);
    }

    public final void drawRightArrow(Canvas canvas) {
        // The triangle size comes from the padding: with padding 20 the base spans 20 px
        // vertically and the tip sits 10 px to the right.
        final int paddingRight = getPaddingRight();
        // No right padding means no room for the triangle, so neither it nor the rectangle is
        // drawn.
        if (paddingRight == 0) {
            return;
        }
         /*为圆角四边形添加路径*/
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        /*画三角形*/
        path.moveTo(arrowPoint.x, arrowPoint.y - paddingRight / 2);
        path.lineTo(arrowPoint.x + paddingRight / 2, arrowPoint.y);
        path.lineTo(arrowPoint.x, arrowPoint.y + paddingRight / 2);
        path.close();
        canvas.drawPath(path, paint);
    }

    public final void drawTopArrow(Canvas canvas) {
        final int paddingTop = getPaddingTop();
        // A zero top padding skips the whole bubble, as on the other padded sides.
        if (paddingTop == 0) {
            return;
        }
        /*为圆角四边形添加路径*/
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        /*画三角形*/
        path.moveTo(arrowPoint.x + paddingTop / 2, arrowPoint.y);
        // The tip points up by half the top padding; padding 12 gives a 12 px base and a 6 px
        // rise.
        path.lineTo(arrowPoint.x, arrowPoint.y - paddingTop / 2);
        path.lineTo(arrowPoint.x - paddingTop / 2, arrowPoint.y);
        path.close();
        canvas.drawPath(path, paint);
    }

    public final void drawLeftArrow(Canvas canvas) {
        final int paddingLeft = getPaddingLeft();
        if (paddingLeft == 0) {
            return;
        }
        /*为圆角四边形添加路径*/
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        /*画三角形*/
        path.moveTo(arrowPoint.x, arrowPoint.y - paddingLeft / 2);
        // The tip extends left from the rectangle's left edge by half the left padding.
        path.lineTo(arrowPoint.x - paddingLeft / 2, arrowPoint.y);
        path.lineTo(arrowPoint.x, arrowPoint.y + paddingLeft / 2);
        path.close();
        canvas.drawPath(path, paint);
    }


    /**
     * Shifts the current arrowPoint by offset and redraws; the next size change recomputes the
     * point from the edge middle and applies the stored offset once more.
     */
    public void setTriangleOffset(int offset) {
        triangleOffset = offset;
        applyTriangleOffset();
        invalidate();
    }

    /*调整arrowpoint的位置*/
    public final void applyTriangleOffset() {
        // Left and right arrows move vertically, top and bottom arrows horizontally; a positive
        // offset moves down or right.
        switch (direction) {
            case 1:
            case 3:
                arrowPoint.y += triangleOffset;
                break;
            case 2:
            case 4:
                arrowPoint.x += triangleOffset;
                break;
            default:
                break;
        }
    }
}
