package lib.app.core.repository.telematics;

import app.telematics.repository.TelematicsRepository;

/**
 * App-wide holder for the track data of TelematicsRepository. AppBindings binds the one instance;
 * no screen asks for it yet.
 */
public class TrackRepository {
    private final TelematicsRepository repository;

    public TrackRepository(TelematicsRepository repository) {
        this.repository = repository;
    }
}
