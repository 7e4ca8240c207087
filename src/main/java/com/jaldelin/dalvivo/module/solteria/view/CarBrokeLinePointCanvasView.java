/*
 * Draws a set of dashed line segments, each taken from a CarBrokeModel's start and end points,
 * using one of two paints depending on whether that model is selected. setLines copies the given
 * models into the view's own list, marks that data exists and requests a redraw. onDraw then walks
 * that list and appends each segment to either the highlight path or the normal path before
 * stroking it. Nothing is drawn until setLines has received a non-empty list.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import model.carbroke.CarBrokeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：绘制虚线
 */

public class CarBrokeLinePointCanvasView  extends View {
	public Point point;
	public Canvas canvas;
	public Paint highlightPaint; //虚线凸显画笔
	public Paint normalPaint;  //普通虚线画笔
	public Path highlightPath;
	public Path normalPath;
	/**
	 * Stays false until setLines accepts a non-empty list, and onDraw skips all drawing while it
	 * is false; nothing here sets it back to false.
	 */
	public boolean hasData = false;
	public List<CarBrokeModel>lines = new ArrayList<>();

	public CarBrokeLinePointCanvasView(Context context){
		this(context, null);
	}

	public CarBrokeLinePointCanvasView(Context context,@Nullable AttributeSet attrs){
		this(context,attrs,0);
	}

	public CarBrokeLinePointCanvasView(Context context,@Nullable AttributeSet attrs,int defStyleAttr){
		super(context, attrs, defStyleAttr);
		initPaints();
	}

	/**
	 * 初始化画笔
	 */
	public final void initPaints(){
		normalPaint = new Paint();
		normalPaint.setColor(Color.parseColor("#DCE0DF"));
		normalPaint.setStyle(Paint.Style.STROKE);
		normalPaint.setStrokeWidth(3);
		normalPaint.setStrokeCap(Paint.Cap.ROUND);
		// Dash pattern of 6 px drawn and 10 px gap, starting at phase 0. Both paints share it and
		// the 3 px round-capped stroke, and differ only in color.
		normalPaint.setPathEffect(new DashPathEffect(new float[] { 6, 10 }, 0));
		normalPaint.setAntiAlias(true);

		highlightPaint = new Paint();
		highlightPaint.setColor(Color.parseColor("#D61481"));
		highlightPaint.setStyle(Paint.Style.STROKE);
		highlightPaint.setStrokeWidth(3);
		highlightPaint.setStrokeCap(Paint.Cap.ROUND);
		highlightPaint.setPathEffect(new DashPathEffect(new float[] { 6, 10 }, 0));
		highlightPaint.setAntiAlias(true);

		normalPath = new Path();
		highlightPath = new Path();

	}

	/**
	 * Replaces the drawn segments with a copy of the given list's elements. A null or empty list
	 * returns at once, so the previous lines and hasData stay as they were and the view is not
	 * cleared.
	 */
	public void setLines(List<CarBrokeModel>lines){
		if (lines==null || lines.size()==0){
			return;
		}
		// Both paths are reset here as well as at the start of each draw.
		highlightPath.reset();
		normalPath.reset();
		hasData = true;
		this.lines.clear();
		this.lines.addAll(lines);
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas){
		super.onDraw(canvas);
		this.canvas = canvas;
		if (!hasData){
			return;
		}
		// The paths are reset per frame, so each redraw rebuilds the segments from the current
		// selection state before drawing them.
		highlightPath.reset();
		normalPath.reset();
		for (int index = 0;index< lines.size();index++){
			CarBrokeModel model = lines.get(index);
			// Null entries and entries with no start point are skipped without affecting the
			// others.
			if (model==null || null==model.getStartPoint()){
				continue;
			}
			Point startPoint = model.getStartPoint();
			Point endPoint = model.getEndPoint();
			// Selected models go to highlightPath with highlightPaint, the rest to normalPath with
			// normalPaint. Each path keeps its earlier segments within the frame, so every
			// drawPath call strokes all segments added to that path so far.
			if (model.isPointSelected()){
				highlightPath.moveTo(startPoint.x, startPoint.y);
				highlightPath.lineTo(endPoint.x, endPoint.y);
				canvas.drawPath(highlightPath,highlightPaint);
			}else {
				normalPath.moveTo(startPoint.x, startPoint.y);
				normalPath.lineTo(endPoint.x, endPoint.y);
				canvas.drawPath(normalPath,normalPaint);
			}

		}

	}

}
