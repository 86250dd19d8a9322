// Stands in for the remote place search behind PlacesClient (no such server can be reached here):
// an in-memory directory of places that answers the client's predictions and place details. Places
// are added with add(), and where the platform has a geocoder, the places it finds for a query are
// added too; a search matches every word of the query against a place's name and address, and
// honours the request's area restriction, bias and type filter.
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.model.zzad;
import com.google.android.libraries.places.api.model.zzaf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PlaceDirectory {
    public static final PlaceDirectory INSTANCE = new PlaceDirectory();

    private static final int MAX_PREDICTIONS = 5;

    private static final class Entry {
        final String id;
        final String name;
        final String address;
        final String country;
        final LatLng latLng;
        final List<Place.Type> types;

        Entry(String id, String name, String address, String country, LatLng latLng, List<Place.Type> types) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.country = country;
            this.latLng = latLng;
            this.types = types;
        }
    }

    private final Map<String, Entry> entries = new LinkedHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "PlaceDirectory");
        thread.setDaemon(true);
        return thread;
    });

    private PlaceDirectory() {
    }

    /** Adds a place and answers its id; country is a two-letter code, or null. */
    public synchronized String add(String name, String address, String country, double latitude, double longitude,
            Place.Type... types) {
        String id = "place-" + (entries.size() + 1);
        List<Place.Type> typeList = new ArrayList<>();
        Collections.addAll(typeList, types);
        entries.put(id, new Entry(id, name, address, country, new LatLng(latitude, longitude), typeList));
        return id;
    }

    public synchronized void clear() {
        entries.clear();
    }

    /** A client of this directory; with a context, a query also asks the platform's geocoder. */
    public PlacesClient newClient(final Context context) {
        // Clients are made whether or not Places.initialize has run, whereas the SDK's
        // Places.createClient throws IllegalStateException until the SDK has been initialized.
        return new PlacesClient() {
            @Override
            public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
                return run(request.getCancellationToken(), () -> FetchPlaceResponse.newInstance(fetch(request)));
            }

            @Override
            public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                    FindAutocompletePredictionsRequest request) {
                return run(request.getCancellationToken(), () -> {
                    // Unlike the real client, a query can grow the shared directory: the places
                    // the geocoder finds stay in INSTANCE, so later searches from any client, and
                    // fetchPlace by their ids, find them too.
                    geocode(context, request.getQuery());
                    return FindAutocompletePredictionsResponse.newInstance(find(request));
                });
            }
        };
    }

    private <T> Task<T> run(CancellationToken token, Callable<T> work) {
        return Tasks.call(executor, () -> {
            if (token != null && token.isCancellationRequested()) {
                throw new ApiException(new Status(CommonStatusCodes.CANCELED));
            }
            return work.call();
        });
    }

    /** Adds the places that the platform's geocoder finds for the query, once each. */
    void geocode(Context context, String query) {
        if (context == null || query == null || query.trim().isEmpty() || !Geocoder.isPresent()) {
            return;
        }
        List<Address> found;
        try {
            found = new Geocoder(context, Locale.getDefault()).getFromLocationName(query, MAX_PREDICTIONS);
        } catch (IOException | IllegalArgumentException e) {
            return;
        }
        if (found == null) {
            return;
        }
        for (Address address : found) {
            if (!address.hasLatitude() || !address.hasLongitude()) {
                continue;
            }
            StringBuilder line = new StringBuilder();
            for (int index = 0; index <= address.getMaxAddressLineIndex(); index++) {
                if (line.length() > 0) {
                    line.append(", ");
                }
                line.append(address.getAddressLine(index));
            }
            String name = address.getFeatureName() != null ? address.getFeatureName() : line.toString();
            if (name.isEmpty()) {
                continue;
            }
            synchronized (this) {
                boolean known = false;
                for (Entry entry : entries.values()) {
                    known |= entry.name.equals(name) && String.valueOf(entry.address).equals(line.toString());
                }
                if (!known) {
                    add(name, line.toString(), address.getCountryCode(), address.getLatitude(), address.getLongitude(),
                            Place.Type.GEOCODE, Place.Type.STREET_ADDRESS);
                }
            }
        }
    }

    /**
     * Only these five fields are ever filled; any other field the request names, such as a phone
     * number or opening hours, comes back null here even where the real service would give a
     * value.
     */
    synchronized Place fetch(FetchPlaceRequest request) throws ApiException {
        Entry entry = entries.get(request.getPlaceId());
        if (entry == null) {
            throw new ApiException(new Status(9012, "NOT_FOUND: " + request.getPlaceId()));
        }
        List<Place.Field> fields = request.getPlaceFields();
        Place.Builder builder = Place.builder();
        if (fields.contains(Place.Field.ID)) {
            builder.setId(entry.id);
        }
        if (fields.contains(Place.Field.NAME)) {
            builder.setName(entry.name);
        }
        if (fields.contains(Place.Field.ADDRESS)) {
            builder.setAddress(entry.address);
        }
        if (fields.contains(Place.Field.LAT_LNG)) {
            builder.setLatLng(entry.latLng);
        }
        if (fields.contains(Place.Field.TYPES)) {
            builder.setTypes(entry.types);
        }
        return builder.build();
    }

    synchronized List<AutocompletePrediction> find(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> found = new ArrayList<>();
        List<AutocompletePrediction> farther = new ArrayList<>();
        if (query.isEmpty()) {
            return found;
        }
        String[] words = query.split("\\s+");
        for (Entry entry : entries.values()) {
            String fullText = entry.address == null || entry.address.isEmpty() ? entry.name : entry.name + ", " + entry.address;
            String lower = fullText.toLowerCase(Locale.ROOT);
            boolean matches = true;
            for (String word : words) {
                matches &= lower.contains(word);
            }
            if (!matches || !admits(request, entry)) {
                continue;
            }
            AutocompletePrediction prediction = new zzad(entry.id, entry.types, fullText, entry.name,
                    entry.address == null ? "" : entry.address, spans(fullText, words), spans(entry.name, words),
                    spans(entry.address, words));
            boolean near = !(request.getLocationBias() instanceof RectangularBounds)
                    || ((RectangularBounds) request.getLocationBias()).contains(entry.latLng);
            (near ? found : farther).add(prediction);
        }
        found.addAll(farther);
        return found.size() > MAX_PREDICTIONS ? new ArrayList<>(found.subList(0, MAX_PREDICTIONS)) : found;
    }

    private static boolean admits(FindAutocompletePredictionsRequest request, Entry entry) {
        if (request.getCountry() != null && !request.getCountry().equalsIgnoreCase(entry.country)) {
            return false;
        }
        if (request.getLocationRestriction() instanceof RectangularBounds
                && !((RectangularBounds) request.getLocationRestriction()).contains(entry.latLng)) {
            return false;
        }
        TypeFilter filter = request.getTypeFilter();
        if (filter == null) {
            return true;
        }
        switch (filter) {
            case ADDRESS:
                return entry.types.contains(Place.Type.STREET_ADDRESS) || entry.types.contains(Place.Type.PREMISE);
            case ESTABLISHMENT:
                return entry.types.contains(Place.Type.ESTABLISHMENT);
            case CITIES:
                return entry.types.contains(Place.Type.LOCALITY);
            case REGIONS:
                return entry.types.contains(Place.Type.ADMINISTRATIVE_AREA_LEVEL_1)
                        || entry.types.contains(Place.Type.COUNTRY) || entry.types.contains(Place.Type.POSTAL_CODE);
            default:
                return !entry.types.contains(Place.Type.ESTABLISHMENT) || entry.types.contains(Place.Type.GEOCODE);
        }
    }

    private static List<AutocompletePrediction.zza> spans(String text, String[] words) {
        List<AutocompletePrediction.zza> spans = new ArrayList<>();
        if (text == null) {
            return spans;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : words) {
            int at = lower.indexOf(word);
            if (at >= 0) {
                spans.add(new zzaf(at, word.length()));
            }
        }
        return spans;
    }
}
