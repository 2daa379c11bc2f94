package lib.app.core.repository.telematics;

import android.app.Application;

import app.telematics.repository.TelematicsRepository;

/**
 * App-wide holder for the geo data of TelematicsRepository. AppBindings binds the one instance;
 * no screen asks for it yet.
 */
public class GeoRepository {
    private final TelematicsRepository repository;
    private final Application application;

    public GeoRepository(TelematicsRepository repository, Application application) {
        this.repository = repository;
        this.application = application;
    }
}
