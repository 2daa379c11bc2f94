package lib.app.core.repository.telematics;

import app.telematics.repository.TelematicsRepository;

/**
 * App-wide holder for the alert data of TelematicsRepository. AppBindings binds the one instance;
 * no screen asks for it yet.
 */
public class AlertRepository {
    private final TelematicsRepository repository;

    public AlertRepository(TelematicsRepository repository) {
        this.repository = repository;
    }
}
