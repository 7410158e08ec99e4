/*
 * Hosts a MapLibre map view inside a FrameLayout that shows radio countries as circular markers
 * and, for a chosen station, a pin drawn from 18 pre-rendered pulse frames. The constructor builds
 * and starts the map view and records its progress in mapCreated, mapStarted and rendererResumed.
 * startMap, stopMap, pauseRenderer and destroyMap read those flags, so each lifecycle call runs
 * only after its matching setup step. selectCountry, resetView and refreshMarkers act only while
 * mapReady is set and destroyed is false. The view swallows every touch and offers no focus
 * targets.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.model.RadioCountry;
import app.model.RadioStation;

import com.renmetor.tv.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.maplibre.android.MapLibre;
import org.maplibre.android.annotations.Marker;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.renderer.MapRenderer;

public final class CountryMapView extends FrameLayout {
   public static final int MODE_NONE = 0;
   /**
    * Reset to 0 whenever refreshMarkers restarts pulseRunnable.
    */
   public int selectedIndex;
   public org.maplibre.android.maps.v_2 mapLibreMap;
   public boolean mapReady;
   public boolean destroyed;
   /**
    * Code of the country whose marker is drawn enlarged in the accent color, but only while
    * selectedCountry is null.
    */
   public String selectedCode;
   /**
    * When non-null, refreshMarkers adds a pin for this station and highlights no country;
    * selectCountry and resetView clear it.
    */
   public RadioStation selectedCountry;
   public Marker selectedMarker;
   /**
    * Filled once by getPinIcons and reused afterwards; because dark is final, the accent baked
    * into these icons always matches getAccentColor.
    */
   public ArrayList cachedPinIcons;
   public final boolean dark;
   public final MainActivity activity;
   public List countries;
   /**
    * Shared by every drawing helper, which changes its color, style and stroke width;
    * drawPulseRing and getPinIcons leave it in FILL style.
    */
   public final Paint paint;
   public final Handler handler;
   /**
    * Posted on the main-looper handler after a station pin is added, and removed before each
    * rebuild and before each post, so at most one copy is queued.
    */
   public final TaskRunnable pulseRunnable;
   public org.maplibre.android.maps.D_2 mapView;
   /**
    * Setup-progress flags: each is set right after its step in the constructor and cleared by the
    * matching teardown, so teardown undoes only what actually ran.
    */
   public boolean mapCreated;
   public boolean mapStarted;
   public boolean rendererResumed;
   // Map listeners the radio panel's teardown drops (sets to null); nothing else sets them.
   public Object selectListener;
   public Object focusListener;

   public CountryMapView(MainActivity activity, boolean dark) {
      super(activity);
      this.dark = dark;
      this.activity = activity;
      this.countries = EmptyList.INSTANCE;
      this.paint = new Paint(1);
      this.handler = new Handler(Looper.getMainLooper());
      this.pulseRunnable = new TaskRunnable(5, this);
      this.setBackgroundColor(dark ? Color.rgb(8, 14, 34) : Color.rgb(5, 8, 12));
      this.setFocusable(false);
      this.setFocusableInTouchMode(false);
      this.setClickable(false);
      this.setLongClickable(false);
      this.setDescendantFocusability(393216);
      this.setImportantForAccessibility(4);
      Object result;
      // Every map setup step sits in this try; a throw anywhere leaves the flags showing how far
      // setup got and becomes a Result failure handled below.
      try {
         MapLibre.getInstance(this.getContext().getApplicationContext());
         org.maplibre.android.maps.w_2 options = org.maplibre.android.maps.w_2.a(this.getContext());
         options.Q = false;
         org.maplibre.android.maps.D_2 view = new org.maplibre.android.maps.D_2(this.getContext(), options);
         result = view;
         this.mapView = view;
         view.setFocusable(false);
         view.setFocusableInTouchMode(false);
         view.setClickable(false);
         view.setLongClickable(false);
         view.setImportantForAccessibility(4);
         view.setDescendantFocusability(393216);
         view.setOnTouchListener(new PressStateListener(1));
         this.addView(view, new FrameLayout.LayoutParams(-1, -1));
         this.mapCreated = true;
         view.b();
         this.mapStarted = true;
         // The renderer may be null, in which case nothing is resumed, yet rendererResumed is
         // still set.
         MapRenderer renderer = view.s;
         if (renderer != null) {
            renderer.onResume();
         }
         this.rendererResumed = true;
         view.post(new ViewSetupRunnable(view, 0));
         MapReadyCallback callback = new MapReadyCallback(this);
         org.maplibre.android.maps.v_2 map = view.o;
         // Queue the callback until the map is available, otherwise deliver it right away.
         if (map == null) {
            view.l.a.add(callback);
         } else {
            callback.a(map);
         }
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      // On failure destroyMap undoes only the steps whose flags were set; then the view reference
      // and flags are cleared, so later startMap calls do nothing because mapCreated is false, and
      // a gradient background stands in for the map.
      if (result instanceof Result.Failure) {
         this.destroyMap();
         this.mapView = null;
         this.mapCreated = false;
         this.mapStarted = false;
         this.rendererResumed = false;
         this.setBackground(ViewUtils.gradientDrawable(new int[]{Color.rgb(7, 15, 22), Color.rgb(4, 7, 11), -16777216}, 0.0F, null, 1));
      }
   }

   @Override
   public final void addFocusables(ArrayList views, int direction, int focusableMode) {
   }

   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      // Returning true without calling super consumes every touch, so the map view never receives
      // gestures.
      return true;
   }

   public final int getAccentColor() {
      return this.dark ? Color.rgb(242, 126, 199) : Color.rgb(255, 42, 79);
   }

   /**
    * The code is stored even when the map is not ready, so the next refreshMarkers still
    * highlights it; the camera moves only when the map is ready.
    */
   public final void selectCountry(RadioCountry country) {
      this.selectedCode = country.code;
      this.selectedCountry = null;
      if (this.mapReady && !this.destroyed) {
         this.refreshMarkers();
         org.maplibre.android.maps.v_2 map = this.mapLibreMap;
         if (map != null) {
            // Zoom is clamped to 3..6, so a country zoom of 8 becomes 6 and a zoom of 2 becomes 3.
            map.b(G.e_2.s(new LatLng(country.latitude, country.longitude), RangesKt.coerceIn(country.zoom, 3, 6)), 1450);
         }
      }
   }

   /**
    * Unlike selectCountry, nothing is cleared when the map is not ready, so an earlier selection
    * survives the call.
    */
   public final void resetView() {
      if (this.mapReady && !this.destroyed) {
         this.selectedCode = null;
         this.selectedCountry = null;
         this.refreshMarkers();
         org.maplibre.android.maps.v_2 map = this.mapLibreMap;
         if (map != null) {
            map.b(G.e_2.s(new LatLng(25.0, 6.0), 1.45), 1200);
         }
      }
   }

   /**
    * stopMap runs first, which pauses the renderer and clears mapStarted, before the final
    * teardown call; errors are swallowed and the flags are cleared even if a step threw.
    */
   public final void destroyMap() {
      this.stopMap();
      if (this.mapCreated) {
         try {
            org.maplibre.android.maps.D_2 mapView = this.mapView;
            if (mapView != null) {
               mapView.a();
            }
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }
      }

      this.mapCreated = false;
      this.mapStarted = false;
      this.rendererResumed = false;
      View mapView = (View)this.mapView;
      // The mapView field is kept; only the constructor's failure path sets it to null.
      if (mapView != null && mapView.getParent() == this) {
         this.removeView(mapView);
      }

   }

   /**
    * Runs only while the renderer is marked resumed; the flag is cleared even if onPause throws,
    * so a failed pause is not retried.
    */
   public final void pauseRenderer() {
      if (this.mapCreated && this.rendererResumed) {
         try {
            org.maplibre.android.maps.D_2 mapView = this.mapView;
            if (mapView != null) {
               MapRenderer renderer = mapView.s;
               if (renderer != null) {
                  renderer.onPause();
               }
            }
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }

         this.rendererResumed = false;
      }
   }

   /** The activity's onPause name for pauseRenderer. */
   public final void pauseMap() {
      this.pauseRenderer();
   }

   /**
    * Does nothing once destroyed, before creation, or when already started; mapStarted is set only
    * when the call did not throw.
    */
   public final void startMap() {
      if (!this.destroyed && this.mapCreated && !this.mapStarted) {
         Object result;
         try {
            org.maplibre.android.maps.D_2 mapView = this.mapView;
            if (mapView != null) {
               mapView.b();
               result = kotlin.Unit.INSTANCE;
            } else {
               result = null;
            }
         } catch (Throwable e) {
            result = ResultKt.createFailure(e);
         }

         if (!(result instanceof Result.Failure)) {
            this.mapStarted = true;
         }

      }
   }

   /**
    * Pauses the renderer before the stop call; mapStarted is cleared even when that call throws,
    * so startMap can run again afterwards.
    */
   public final void stopMap() {
      if (this.mapCreated) {
         this.pauseRenderer();
         if (this.mapStarted) {
            try {
               org.maplibre.android.maps.D_2 mapView = this.mapView;
               if (mapView != null) {
                  mapView.c();
               }
            } catch (Throwable e) {
               ResultKt.createFailure(e);
            }

            this.mapStarted = false;
         }

      }
   }

   /**
    * Rebuilds every marker from countries, selectedCode and selectedCountry; the queued pulse is
    * cancelled and selectedMarker cleared first so no earlier pulse stays queued during the
    * rebuild.
    */
   public final void refreshMarkers() {
      org.maplibre.android.maps.v_2 map = this.mapLibreMap;
      if (map != null) {
         if (this.mapReady && !this.destroyed) {
            Handler handler = this.handler;
            TaskRunnable pulse = this.pulseRunnable;
            handler.removeCallbacks(pulse);
            this.selectedMarker = null;
            this.selectedIndex = 0;
            map.c();

            for (RadioCountry country : (List<RadioCountry>) this.countries) {
               // A station selection overrides the country highlight: no country counts as
               // selected while selectedCountry is set.
               boolean isSelected = Intrinsics.areEqual(this.selectedCode, country.code) && this.selectedCountry == null;
               J2.j_2 options = new J2.j_2();
               options.k = new LatLng(country.latitude, country.longitude);
               options.m = country.name;
               options.l = String.valueOf(country.radioCount);
               // Selected markers use a 42 dp bitmap, others 25 dp; for an 84 px bitmap the center
               // is 42, the glow fills the whole circle and the solid dot has radius 0.55 × 42 =
               // 23.1 px.
               int markerSize = ViewUtils.dpToPx(isSelected ? 42 : 25, this.activity);
               Bitmap marker = Bitmap.createBitmap(markerSize, markerSize, Bitmap.Config.ARGB_8888);
               Canvas canvas = new Canvas(marker);
               float center = markerSize / 2.0F;
               Paint paint = this.paint;
               if (isSelected) {
                  int glow = this.getAccentColor();
                  // The glow is the accent at alpha 70 out of 255, drawn first so the solid dot
                  // sits on top.
                  paint.setColor(Color.argb(70, Color.red(glow), Color.green(glow), Color.blue(glow)));
                  canvas.drawCircle(center, center, center, paint);
               }

               int fill;
               if (isSelected) {
                  fill = this.getAccentColor();
               } else {
                  fill = Color.rgb(183, 193, 207);
               }

               paint.setColor(fill);
               canvas.drawCircle(center, center, (isSelected ? 0.55F : 0.48F) * center, paint);
               options.n = J2.e_2.g(this.getContext()).d(marker);
               map.a(options);
            }

            RadioStation station = this.selectedCountry;
            if (station != null) {
               // Finds the first country whose code equals the station's countryCode, leaving
               // matched null when none does.
               Iterator iterator = this.countries.iterator();
               RadioCountry country;

               while(true) {
                  if (!iterator.hasNext()) {
                     country = null;
                     break;
                  }

                  country = (RadioCountry)iterator.next();
                  if (country.code.equals(station.countryCode)) {
                     break;
                  }
               }

               RadioCountry matched = country;
               // Use the most precise coordinates available, falling back to the country's position.
               Double lat = station.latitude;
               if (lat == null) {
                  lat = station.regionLatitude;
                  if (lat == null) {
                     lat = station.countryLatitude;
                     if (lat == null) {
                        if (matched != null) {
                           lat = matched.latitude;
                        } else {
                           lat = null;
                        }
                     }
                  }
               }

               // Longitude is resolved separately from latitude, so the two can come from
               // different levels of the fallback chain.
               Double lon = station.longitude;
               if (lon == null) {
                  lon = station.regionLongitude;
                  if (lon == null) {
                     lon = station.countryLongitude;
                     if (lon == null) {
                        if (matched != null) {
                           lon = matched.longitude;
                        } else {
                           lon = null;
                        }
                     }
                  }
               }

               // No pin is added unless both coordinates resolved; the pin starts on the first
               // pulse frame and the pulse restarts from index 0.
               if (lat != null && lon != null) {
                  J2.j_2 options = new J2.j_2();
                  options.k = new LatLng(lat.doubleValue(), lon.doubleValue());
                  options.m = station.stationName;
                  options.n = (J2.d_2) CollectionsKt.first(this.getPinIcons());
                  this.selectedMarker = map.a(options);
                  handler.removeCallbacks(pulse);
                  this.selectedIndex = 0;
                  handler.post(pulse);
               }
            }

         }
      }
   }

   /**
    * On the first call, draws 18 frames of 58 dp, each with two rings half a cycle apart: frame 0
    * uses progress 0 and 0.5, frame 9 uses 0.5 and 0.0, so the frames loop without a jump.
    */
   public final List getPinIcons() {
      ArrayList cached = this.cachedPinIcons;
      if (cached != null) {
         return cached;
      } else {
         J2.e_2 factory = J2.e_2.g(this.getContext());
         ArrayList icons = new ArrayList<>(18);

         for(int index = 0; index < 18; ++index) {
            MainActivity activity = this.activity;
            int size = ViewUtils.dpToPx(58, activity);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            float center = size / 2.0F;
            float progress = (float)index / 18;
            this.drawPulseRing(canvas, center, progress);
            this.drawPulseRing(canvas, center, (progress + 0.5F) % 1.0F);
            Paint paint = this.paint;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-1);
            // White center dot at 0.28 of the half-size, then an accent outline at 0.38, both
            // drawn over the rings.
            canvas.drawCircle(center, center, 0.28F * center, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ViewUtils.dpToPx(2, activity));
            paint.setColor(this.getAccentColor());
            canvas.drawCircle(center, center, 0.38F * center, paint);
            paint.setStyle(Paint.Style.FILL);
            icons.add(factory.d(bitmap));
         }

         this.cachedPinIcons = icons;
         return icons;
      }
   }

   /**
    * The ring fades as it grows: at progress 0 alpha is 150 and radius 0.4 × center, at 0.5 alpha
    * 75 and radius 0.67 × center, and approaching 1 it is nearly transparent at 0.94 × center.
    */
   public final void drawPulseRing(Canvas canvas, float center, float progress) {
      Paint paint = this.paint;
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(ViewUtils.dpToPx(2, this.activity));
      int accent = this.getAccentColor();
      int alpha = RangesKt.coerceIn((int)((1.0F - progress) * 150), 0, 150);
      paint.setColor(Color.argb(alpha, Color.red(accent), Color.green(accent), Color.blue(accent)));
      canvas.drawCircle(center, center, (progress * 0.54F + 0.4F) * center, paint);
      // Style goes back to FILL so the next filled shape needs no reset.
      paint.setStyle(Paint.Style.FILL);
   }
}
