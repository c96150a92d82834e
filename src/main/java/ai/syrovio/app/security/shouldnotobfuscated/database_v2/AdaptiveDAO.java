package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

/** DAO of AdaptiveDB; no query of it is called. */
public interface AdaptiveDAO {
}
