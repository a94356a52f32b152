// Stand-in for Google Play services' maps runtime (the part of Play services that draws maps on a device),
// written for this project. The served play-services-maps library finds that runtime through a creator
// that it caches (com.google.android.gms.maps.internal.zzbz); install() sets it there, as Play services
// present on a device would, and the library runs as it is. The runtime's delegate interfaces are
// answered by proxies: a map becomes ready, keeps the camera that the app moves, records the markers and
// circles that it adds and answers marker taps, and gives a visible region around the camera. Members
// the app's maps do not call are no-ops. Nothing is drawn.
package stubs.host;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzh;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.internal.zze;
import com.google.android.gms.maps.internal.zzr;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class PlayServicesMaps {

    /** The maps made since the runtime was installed, in order. */
    public static final List<StandInMap> maps = new ArrayList<>();

    /** What a delegate does when the library calls one of its members, by the member's name. */
    private interface Calls {
        Object call(String name, Object[] args) throws Exception;
    }

    /** Sets the runtime's creator where the library looks for it first. */
    public static void install() throws Exception {
        maps.clear();
        Field creator = zzbz.class.getDeclaredField("zzcl");
        creator.setAccessible(true);
        creator.set(null, delegate(zze.class, (name, args) ->
                name.equals("zzc") ? delegate(IMapFragmentDelegate.class, new MapFragment())
                        : name.equals("zze") ? delegate(ICameraUpdateFactoryDelegate.class, PlayServicesMaps::cameraUpdate)
                        : name.equals("zzf") ? delegate(com.google.android.gms.internal.maps.zze.class, (n, a) -> ObjectWrapper.wrap(a[0]))
                        : null));
    }

    /** The interface answered by the calls; members they leave out answer nothing (null, false, 0). */
    private static <T> T delegate(Class<T> type, Calls calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            Object answer = calls.call(method.getName(), args == null ? new Object[0] : args);
            Class<?> returns = method.getReturnType();
            return answer == null && returns.isPrimitive() && returns != void.class ? Array.get(Array.newInstance(returns, 1), 0) : answer;
        }));
    }

    /** A camera update is the move it makes on a map, wrapped as the library passes it back. */
    private static Object cameraUpdate(String name, Object[] a) {
        Function<StandInMap, CameraPosition> move;
        switch (name) {
            case "newLatLngZoom": move = map -> CameraPosition.fromLatLngZoom((LatLng) a[0], (Float) a[1]); break;
            case "newLatLngBoundsWithSize": move = map -> map.fit((LatLngBounds) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3]); break;
            default: return null;
        }
        return ObjectWrapper.wrap(move);
    }

    /** SupportMapFragment's runtime side: a plain view, and its map made ready after the call returns. */
    private static final class MapFragment implements Calls {
        private final StandInMap map = new StandInMap();

        @Override
        public Object call(String name, Object[] a) throws Exception {
            switch (name) {
                case "onCreateView":
                    map.view = new FrameLayout(((LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) a[0])).getContext());
                    return ObjectWrapper.wrap(map.view);
                case "getMapAsync":
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            ((zzap) a[0]).zza(map.delegate);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    });
                    return null;
                default: return null;
            }
        }
    }

    /** A map: its camera, markers and circles, and the listeners the app set. */
    public static final class StandInMap implements Calls {
        public CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0);
        public final List<Pin> markers = new ArrayList<>();
        public final List<CircleOptions> circles = new ArrayList<>();
        private final IGoogleMapDelegate delegate = delegate(IGoogleMapDelegate.class, this);
        private float minZoom;
        private View view;
        private zzar markerClick;
        private zzr cameraMove;

        StandInMap() {
            maps.add(this);
        }

        /** A tap on the marker, as the map passes it to the app's marker listener; true if the app took it. */
        public boolean tap(Pin marker) throws Exception {
            return markerClick != null && markerClick.zza(marker.delegate);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object call(String name, Object[] a) throws Exception {
            switch (name) {
                case "getCameraPosition": return camera;
                case "moveCamera":
                case "animateCamera":
                    CameraPosition to = ((Function<StandInMap, CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) a[0])).apply(this);
                    camera = CameraPosition.fromLatLngZoom(to.target, Math.max(minZoom, to.zoom));
                    if (cameraMove != null) cameraMove.onCameraMove();
                    return null;
                case "setMinZoomPreference": minZoom = (Float) a[0]; return null;
                case "getProjection": return delegate(IProjectionDelegate.class, (n, b) -> n.equals("getVisibleRegion") ? visibleRegion() : null);
                case "addMarker": return new Pin(this, (MarkerOptions) a[0]).delegate;
                case "addCircle": return circle((CircleOptions) a[0]);
                case "clear": markers.clear(); circles.clear(); return null;
                case "setOnMarkerClickListener": markerClick = (zzar) a[0]; return null;
                case "setOnCameraMoveListener": cameraMove = (zzr) a[0]; return null;
                default: return null;
            }
        }

        private zzh circle(CircleOptions options) {
            circles.add(options);
            return delegate(zzh.class, (name, a) -> {
                switch (name) {
                    case "getRadius": return options.getRadius();
                    case "setRadius": options.radius((Double) a[0]); return null;
                    case "remove": circles.remove(options); return null;
                    default: return null;
                }
            });
        }

        /** Degrees of longitude per pixel at the zoom: the world is 256 dp wide at zoom 0. */
        private double degreesPerPixel(double zoom) {
            return 360 / (256 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom));
        }

        /** The camera that shows the bounds in a box of that size, less the padding on each side. */
        private CameraPosition fit(LatLngBounds bounds, int width, int height, int padding) {
            LatLng centre = bounds.getCenter();
            double perPixel = Math.max((bounds.northeast.longitude - bounds.southwest.longitude) / (width - 2 * padding),
                    (bounds.northeast.latitude - bounds.southwest.latitude) / Math.cos(Math.toRadians(centre.latitude)) / (height - 2 * padding));
            return CameraPosition.fromLatLngZoom(centre, (float) (Math.log(degreesPerPixel(0) / perPixel) / Math.log(2)));
        }

        /** The region the map's view shows around the camera target (the screen's size while it is not laid out). */
        private VisibleRegion visibleRegion() {
            DisplayMetrics screen = view.getResources().getDisplayMetrics();
            double perPixel = degreesPerPixel(camera.zoom);
            double halfLng = perPixel * (view.getWidth() > 0 ? view.getWidth() : screen.widthPixels) / 2;
            double halfLat = perPixel * Math.cos(Math.toRadians(camera.target.latitude)) * (view.getHeight() > 0 ? view.getHeight() : screen.heightPixels) / 2;
            LatLng sw = new LatLng(camera.target.latitude - halfLat, camera.target.longitude - halfLng);
            LatLng ne = new LatLng(camera.target.latitude + halfLat, camera.target.longitude + halfLng);
            return new VisibleRegion(sw, new LatLng(sw.latitude, ne.longitude), new LatLng(ne.latitude, sw.longitude), ne, new LatLngBounds(sw, ne));
        }
    }

    /** A marker on a map: what it was added with, the tag and icon the app gave it. */
    public static final class Pin implements Calls {
        public final MarkerOptions options;
        public Object tag, icon;
        private final StandInMap map;
        private final zzt delegate = delegate(zzt.class, this);

        Pin(StandInMap map, MarkerOptions options) {
            this.map = map;
            this.options = options;
            this.icon = options.getIcon() == null ? null : ObjectWrapper.unwrap(options.getIcon().zzb());
            map.markers.add(this);
        }

        @Override
        public Object call(String name, Object[] a) {
            switch (name) {
                case "zze": tag = ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null;
                case "zzk": return ObjectWrapper.wrap(tag);
                case "zzg": icon = ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null;
                case "remove": map.markers.remove(this); return null;
                default: return null;
            }
        }
    }
}
