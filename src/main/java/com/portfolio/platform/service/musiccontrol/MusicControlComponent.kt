/*
 * Tracks media players on the phone, relays their play state and track info to the active wearable
 * device, and carries out the device's music commands on the player that currently has focus. The
 * singleton MusicControlComponent keeps a set of MusicController wrappers, at most one per
 * package, plus one current controller. On Lollipop and later, the wrappers come from active media
 * sessions reported through a notification listener; below that, a single RemoteController wrapper
 * covers all apps. Controller callbacks feed setCurrentController, notifyMusicAction and
 * notifyMusicMetadata, which send responses only while the active preset holds a watch app with id
 * "music". That flag is rebuilt from a LiveData joining the preset repository with the active
 * device serial, so nothing is sent until setPresetRepository has been called and a preset has
 * been observed.
 */
package com.portfolio.platform.service.musiccontrol

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.RemoteController
import android.media.RemoteController.MetadataEditor
import android.media.RemoteController.OnClientUpdateListener
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.MediaSessionManager.OnActiveSessionsChangedListener
import android.media.session.PlaybackState
import android.os.Build
import android.os.Bundle
import android.service.media.MediaBrowserService
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.evlaria.frameworks.buttonservice.communite.SingletonHolder
import com.solrerio.getOrDefault
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.model.watchapp.response.MusicResponseFactory
import com.evlaria.frameworks.buttonservice.model.watchapp.response.NotifyMusicEventResponse.MusicMediaAction
import com.evlaria.frameworks.buttonservice.model.watchapp.response.NotifyMusicEventResponse.MusicMediaStatus
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.model.MediaAppDetails
import com.portfolio.platform.data.model.diana.preset.DianaPreset
import com.portfolio.platform.data.source.DianaPresetRepository
import com.portfolio.platform.service.FossilNotificationListenerService
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class MusicControlComponent {
    private val context: Context
    /**
     * Null when the system service is not an AudioManager; the volume methods then report
     * FAIL_TO_TRIGGER and getVolume reports 100.
     */
    private val audioManager: AudioManager?
    private var currentController: MusicController? = null
    /**
     * Held while findMediaBrowserApps queries the package manager, and handed out by getMutex so
     * other code can share the same lock.
     */
    private val mutex = Mutex()
    /**
     * Wrappers compare equal by package name, so this set keeps at most one controller per
     * package.
     */
    private val controllers = ControllerSet<MusicController>()
    private var mediaSessionManager: MediaSessionManager? = null
    private var activeSessionsListener: OnActiveSessionsChangedListener? = null
    /**
     * Stops enableNotificationListener from registering a second session listener while one is
     * active.
     */
    private var isListening = false
    /**
     * Filled by setPresetRepository through postValue, so the repository reaches currentPreset
     * only on a later main-thread pass.
     */
    private val presetRepositoryLiveData: MutableLiveData<DianaPresetRepository> = MutableLiveData()
    /**
     * Gate for every response sent to the device; recomputed by presetObserver on each preset
     * emission.
     */
    private var isControlMusicAssigned = false
    /**
     * Resubscribes whenever the repository or the serial changes. If either one is null, the
     * source becomes an empty LiveData that never emits, so presetObserver is not called and
     * isControlMusicAssigned keeps its last value.
     */
    private val currentPreset: LiveData<DianaPreset> = Transformations.switchMap(PairLiveData(presetRepositoryLiveData, PortfolioApp.instance.getActiveDeviceSerialLiveData())) { pair ->
        val repository = pair?.first
        val serial = pair?.second
        if (repository != null && serial != null) {
            repository.getActivePresetBySerialLiveData(serial)
        } else {
            MutableLiveData<DianaPreset>()
        }
    }
    private val presetObserver: Observer<DianaPreset>

    constructor(context: Context) {
        this.context = context
        presetObserver = object : Observer<DianaPreset> {
            override fun onChanged(dianaPreset: DianaPreset?) {
                // Reset first so that a null preset, or one without a "music" watch app, leaves
                // the flag false; any single matching entry sets it true.
                isControlMusicAssigned = false
                dianaPreset?.let {
                    val watchApps = it.watchapps
                    if (watchApps != null) {
                        for (watchAppSetting in watchApps) {
                            if (watchAppSetting.id == "music") {
                                isControlMusicAssigned = true
                            }
                        }
                    }
                }
                FLogger.INSTANCE.getLocal().d(TAG, "mCurrentPresetObserver: mIsControlMusicAssigned=$isControlMusicAssigned")
            }

        }
        FLogger.INSTANCE.getLocal().d(TAG, "init")
        val objectAudio = context.getSystemService(Context.AUDIO_SERVICE)
        // A safe cast, so a missing or unexpected service yields null instead of throwing.
        audioManager = if (objectAudio is AudioManager) objectAudio else null
        // Starts the query in the background; the constructor does not wait for it.
        findMediaBrowserApps()
        // observeForever must run on the main thread, so the constructor must too; the observer
        // stays attached for the life of the component.
        currentPreset.observeForever(presetObserver)
    }

    companion object Companion : SingletonHolder<MusicControlComponent, Context>(::MusicControlComponent) {
        val TAG: String = MusicControlComponent::class.java.simpleName

        val mediaBrowserBlackList: List<String> = arrayListOf("org.videolan.vlc")

    }

    /**
     * Suspends only to register the listener on the main dispatcher. Calls made while isListening
     * is true do nothing, and the flag is set only after registration, so two concurrent first
     * calls could both register.
     */
    suspend fun enableNotificationListener(service: FossilNotificationListenerService) {
        FLogger.INSTANCE.getLocal().d(TAG, ".enableNotificationListener()")
        if (!this.isListening) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.mediaSessionManager = this.context.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
                this.activeSessionsListener = object : OnActiveSessionsChangedListener {
                    override fun onActiveSessionsChanged(controllerList: MutableList<MediaController>?) {
                        // A null or empty list adds nothing. Sessions missing from the list are
                        // not removed here; removal happens only through onSessionDestroyed.
                        if (!(controllerList == null || controllerList.isEmpty())) {
                            for (controller in controllerList) {
                                // Skips any package that already has a wrapper, so a second
                                // session from the same package is ignored while the first is
                                // still held.
                                if (!(controllers.findFirst { musicController -> musicController.getPackageName() == controller.packageName } != null)) {
                                    val newController = object : NewNotificationMusicController(controller, getAppLabel(controller.packageName)) {
                                        override fun onPlaybackStateChanged(oldState: Int, newState: Int, music: MusicController) {
                                            super.onPlaybackStateChanged(oldState, newState, music)
                                            // State 3, which notifyMusicAction maps to PLAY,
                                            // always takes over as current. Any other state claims
                                            // current only when none is set, so a paused player
                                            // does not take focus from a playing one.
                                            if (newState == 3) {
                                                setCurrentController(music)
                                            } else if (getCurrentController() == null) {
                                                setCurrentController(music)
                                            }
                                            this@MusicControlComponent.notifyMusicAction(newState)
                                        }

                                        override fun onSessionDestroyed(controller: MusicController) {
                                            super.onSessionDestroyed(controller)
                                            // Removal matches by package name; clearing current
                                            // stops later metadata for this package from passing
                                            // notifyMusicMetadata.
                                            controllers.remove(controller)
                                            if (controller == getCurrentController()) {
                                                setCurrentController(null)
                                            }
                                        }

                                        override fun onMetadataChanged(oldMetadata: MusicMetadata, newMetadata: MusicMetadata) {
                                            super.onMetadataChanged(oldMetadata, newMetadata)
                                            // Sends this wrapper's freshly read metadata;
                                            // notifyMusicMetadata discards it unless this package
                                            // is the current controller.
                                            this@MusicControlComponent.notifyMusicMetadata(
                                                getMetadata()
                                            )
                                        }
                                    }
                                    if (controllers.addIfAbsent(newController)) {
                                        FLogger.INSTANCE.getLocal().d(TAG, ".NewNotificationMusicController is added to list controller, packageName=" + newController.getPackageName())
                                    }
                                }
                            }
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    activeSessionsListener?.let {
                        // The session manager accepts this listener only for an enabled
                        // notification listener component, which is why the service instance is
                        // required.
                        mediaSessionManager!!.addOnActiveSessionsChangedListener(it, ComponentName(service, FossilNotificationListenerService::class.java))
                    }
                }
            } else {
                // Before Lollipop there is one wrapper for all players; its package name is fixed,
                // so addIfAbsent accepts it only once.
                val oldController = object : RemoteControllerMusicController(this@MusicControlComponent.context, "All Apps") {
                    override fun onPlaybackStateChanged(oldState: Int, newState: Int, controller: MusicController) {
                        super.onPlaybackStateChanged(oldState, newState, controller)
                        if (newState == 3) {
                            setCurrentController(controller)
                        } else if (getCurrentController() == null) {
                            setCurrentController(controller)
                        }
                        this@MusicControlComponent.notifyMusicAction(newState)
                    }

                    override fun onMetadataChanged(oldMetadata: MusicMetadata, newMetadata: MusicMetadata) {
                        super.onMetadataChanged(oldMetadata, newMetadata)
                        this@MusicControlComponent.notifyMusicMetadata(getMetadata())
                    }
                }
                if (this.controllers.addIfAbsent(oldController)) {
                    FLogger.INSTANCE.getLocal().d(TAG, ".OldNotificationMusicController is added to list controller, packageName=" + oldController.getPackageName())
                }
            }
            this.isListening = true
        }
    }

    /**
     * Only detaches the session listener; the controller set and current controller stay as they
     * are, and a later enableNotificationListener call builds and registers a new listener.
     */
    fun stopListening() {
        this.isListening = false
        if (activeSessionsListener != null && mediaSessionManager != null) {
            mediaSessionManager!!.removeOnActiveSessionsChangedListener(activeSessionsListener!!)
        }
    }

    /**
     * Any lookup failure, such as an uninstalled package, falls through to "Unknown" instead of
     * propagating.
     */
    fun getAppLabel(packageName: String): String {
        val packageManager = (PortfolioApp.instance as Application).packageManager
        var applicationInfo: ApplicationInfo? = null
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        } catch (e: java.lang.Exception) {
        }
        var charSequence: String? = null;
        applicationInfo?.let {
            charSequence = packageManager.getApplicationLabel(it).toString()
        }
        return charSequence ?: "Unknown"
    }

    /**
     * Locks on this, the same lock as setCurrentController and notifyMusicMetadata, so state and
     * track messages do not interleave. Only states 3 (PLAY) and 2 (PAUSE) produce a message; for
     * example, state 6 sends nothing.
     */
    fun notifyMusicAction(state: Int) {
        synchronized(this) {
            FLogger.INSTANCE.getLocal().d(TAG, ".notifyMusicAction(), state=$state")
            var action: MusicMediaAction? = null
            when (state) {
                3 -> action = MusicMediaAction.PLAY
                2 -> action = MusicMediaAction.PAUSE
            }
            if (action != null && isControlMusicAssigned) {
                PortfolioApp.instance.sendMusicResponse(
                    MusicResponseFactory.INSTANCE.createMusicEventResponse(
                        action,
                        MusicMediaStatus.SUCCESS
                    ), PortfolioApp.instance.getActiveDeviceSerial()
                )
            }
        }
    }

    /**
     * Runs a command from the device against the current controller and always reports the outcome
     * back when the music app is assigned. Example: with no current controller, PLAY gets
     * NO_MUSIC_PLAYER from the first key; that is not FAIL_TO_TRIGGER, so no PLAY_PAUSE retry
     * happens and NO_MUSIC_PLAYER is reported.
     */
    fun executeMusicAction(action: MusicMediaAction){
        var status = MusicMediaStatus.FAIL_TO_TRIGGER
        when (action) {
            MusicMediaAction.NEXT -> {
                status = sendMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_NEXT)
            }
            MusicMediaAction.PREVIOUS -> {
                status = sendMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
            }
            MusicMediaAction.PLAY -> {
                status = sendMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY)
                // PLAY and PAUSE each send their specific key first; a player that refuses it gets
                // PLAY_PAUSE instead. The reported status is that of the last key sent.
                if (status == MusicMediaStatus.FAIL_TO_TRIGGER) {
                    status = sendMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
                }
            }
            MusicMediaAction.PAUSE -> {
                status = sendMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE)
                if (status == MusicMediaStatus.FAIL_TO_TRIGGER) {
                    status = sendMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
                }
            }
            MusicMediaAction.TOGGLE_PLAY_PAUSE -> {
                status = sendMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
            }
            MusicMediaAction.VOLUME_DOWN -> {
                status = volumeDown()
            }
            MusicMediaAction.VOLUME_UP -> {
                status = volumeUp()
            }
            else -> {
                // Any action not handled above is reported as FAIL_TO_TRIGGER without touching the
                // player.
                status = MusicMediaStatus.FAIL_TO_TRIGGER
            }
        }
        // The response echoes the requested action with the resulting status.
        if (isControlMusicAssigned){
            PortfolioApp.instance.sendMusicResponse(
                MusicResponseFactory.INSTANCE.createMusicEventResponse(
                    action,
                    status
                ), PortfolioApp.instance.getActiveDeviceSerial()
            )
        }
    }

    fun setPresetRepository(repository: DianaPresetRepository) {
        presetRepositoryLiveData.postValue(repository)
    }

    /**
     * Metadata is pushed only when the controller really changes. Because equality is by package,
     * a new wrapper for the same package counts as unchanged and pushes nothing. Passing null
     * clears the current controller without sending anything.
     */
    fun setCurrentController(musicController: MusicController?) {
        synchronized(this) {
            val isTheySame = currentController == musicController
            currentController = musicController
            if (!isTheySame && musicController != null) {
                // getMetadata may also launch an asynchronous onMetadataChanged, which reaches
                // notifyMusicMetadata a second time.
                notifyMusicMetadata(musicController.getMetadata())
            }
        }
    }

    /**
     * Example: with package A current, metadata from package B is dropped. With no current
     * controller, the comparison is against null and nothing is sent.
     */
    fun notifyMusicMetadata(metadata: MusicMetadata) {
        synchronized(this) {
            if (metadata.packageName == currentController?.getPackageName()) {
                FLogger.INSTANCE.getLocal().d(TAG, ".notifyMusicTrackInfo(), metadata=$metadata")
                if (isControlMusicAssigned) {
                    PortfolioApp.instance.sendMusicResponse(
                        MusicResponseFactory.INSTANCE.createMusicTrackInfoResponse(
                            "",
                            getVolume().toByte(),
                            metadata.title,
                            metadata.artist,
                            metadata.album
                        ), PortfolioApp.instance.getActiveDeviceSerial()
                    )
                }
            }
        }
    }

    /**
     * Each call starts a new coroutine on the IO dispatcher and returns its Job; the result is
     * only logged.
     */
    fun findMediaBrowserApps(): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            mutex.withLock {
                // Looks up the installed apps that expose a media browser service
                val mediaBrowserServices = context.packageManager.queryIntentServices(Intent(MediaBrowserService.SERVICE_INTERFACE), 0)
                FLogger.INSTANCE.getLocal().d(TAG, ".findMediaBrowserApps(), found " + mediaBrowserServices.size + " media browser apps")
            }
        }
    }

    /**
     * Reads currentController once, so a concurrent clear cannot switch players between the down
     * and up events. Both events must be accepted for SUCCESS; with no controller, NO_MUSIC_PLAYER
     * is returned.
     */
    private fun sendMediaKeyEvent(keyCode: Int): MusicMediaStatus {
        val musicController = currentController
        if (musicController != null) {
            val down = musicController.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            val up = musicController.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
            return if (down && up) {
                MusicMediaStatus.SUCCESS
            } else {
                MusicMediaStatus.FAIL_TO_TRIGGER
            }
        }
        return MusicMediaStatus.NO_MUSIC_PLAYER
    }

    /**
     * Lowers stream 3 by one step. adjustStreamVolume returns nothing, so SUCCESS is reported even
     * when the volume is already at its limit.
     */
    private fun volumeDown(): MusicMediaStatus {
        if (audioManager != null) {
            audioManager.adjustStreamVolume(3, -1, 1)
            return MusicMediaStatus.SUCCESS
        }
        return MusicMediaStatus.FAIL_TO_TRIGGER
    }

    /**
     * Same as volumeDown but one step up; at maximum volume it still reports SUCCESS.
     */
    private fun volumeUp(): MusicMediaStatus {
        if (audioManager != null) {
            audioManager.adjustStreamVolume(3, 1, 1)
            return MusicMediaStatus.SUCCESS
        }
        return MusicMediaStatus.FAIL_TO_TRIGGER
    }

    /**
     * Returns the stream's current index, not a percentage; 100 is returned only when there is no
     * AudioManager.
     */
    fun getVolume(): Int {
        return if (this.audioManager != null) {
            this.audioManager.getStreamVolume(3)
        } else {
            100
        }
    }

    fun isDianaDevice(serial: String): Boolean = FossilDeviceSerialPatternUtil.isDianaDevice(serial)

    /**
     * Resends the current controller's state and metadata, for example after the device
     * reconnects. The getters reread from the player and may also launch their own change
     * callbacks, so the device can receive the same data twice.
     */
    fun forcePushEventAndMetadata() {
        val activeController = currentController
        if (activeController != null) {
            FLogger.INSTANCE.getLocal().d(TAG, ".forcePushEventAndMetadataChanged active controller=" + activeController.getPackageName() + ", state=" + activeController.getPlaybackState() + ", metadata=" + activeController.getMetadata())
            notifyMusicAction(activeController.getPlaybackState())
            notifyMusicMetadata(activeController.getMetadata())
            return
        }
        FLogger.INSTANCE.getLocal().d(TAG, ".forcePushEventAndMetadataChanged, no active controller now.")
    }

    fun getContext(): Context {
        return context
    }

    fun getCurrentController(): MusicController? {
        return currentController
    }

    fun getControllers(): ControllerSet<MusicController> {
        return controllers
    }

    fun getMutex(): Mutex {
        return mutex
    }

    /**
     * Wraps a platform MediaController for one session. Its cached state and metadata let the
     * callbacks report only real changes, and they pass those changes to the open hooks that the
     * component's anonymous subclass overrides.
     */
    abstract class NewNotificationMusicController(private val mediaController: MediaController, appName: String) : MusicController(appName, mediaController.packageName) {
        private val callback: MediaController.Callback
        private var playbackState: Int
        private var metadata: MusicMetadata

        init {
            // Starts at 0, so the first real state reported by the session differs from it and
            // fires onPlaybackStateChanged.
            playbackState = 0
            this.callback = object : MediaController.Callback() {
                override fun onMetadataChanged(metadata: MediaMetadata?) {
                    super.onMetadataChanged(metadata)
                    if (metadata != null) {
                        val title = metadata.getString("android.media.metadata.TITLE").getOrDefault("Unknown")
                        val artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST).getOrDefault("Unknown")
                        val album = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM).getOrDefault("Unknown")
                        FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, ".onMetadataChanged callback, title=" + title + ", artist=" + artist)
                        val newData = MusicMetadata(this@NewNotificationMusicController.getPackageName(), appName, title, artist, album)
                        // MusicMetadata equality covers all five fields, so an identical update
                        // does not fire the hook.
                        if (newData != this@NewNotificationMusicController.getCurrentMetadata()) {
                            val oldMetadata = this@NewNotificationMusicController.getCurrentMetadata()
                            this@NewNotificationMusicController.setMetadata(newData)
                            this@NewNotificationMusicController.onMetadataChanged(oldMetadata, newData)
                        }
                    }
                }

                override fun onPlaybackStateChanged(state: PlaybackState?) {
                    super.onPlaybackStateChanged(state)
                    // A null PlaybackState counts as state 0.
                    val playbackState = state?.state ?: 0
                    if (playbackState != this@NewNotificationMusicController.getCurrentState()) {
                        FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, ".onPlaybackStateChanged, PlaybackState = " + state?.state)
                        val oldState = this@NewNotificationMusicController.getCurrentState()
                        this@NewNotificationMusicController.setPlaybackState(playbackState)
                        this@NewNotificationMusicController.onPlaybackStateChanged(oldState, playbackState, this@NewNotificationMusicController)
                    }
                }

                override fun onSessionDestroyed() {
                    super.onSessionDestroyed()
                    // Forwards to the hook, which unregisters this callback; the component's
                    // override also drops the wrapper and clears it as current.
                    this@NewNotificationMusicController.onSessionDestroyed(this@NewNotificationMusicController)
                }

                override fun onSessionEvent(event: String, extras: Bundle?) {
                    super.onSessionEvent(event, extras)
                    FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, ".onSessionEvent callback, event=$event, extras=$extras")
                }
            }
            // Placeholder metadata uses this package and app name with "Unknown" fields, so a real
            // update is always seen as a change. The callback is registered last, after both
            // cached fields are set.
            this.metadata = MusicMetadata(getPackageName(), appName, "Unknown", "Unknown", "Unknown")
            mediaController.registerCallback(callback)
        }

        fun getCurrentMetadata(): MusicMetadata {
            return metadata
        }

        open fun onSessionDestroyed(controller: MusicController) {
            FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, ".onSessionDestroyed, packageName=" + getPackageName())
            mediaController.unregisterCallback(callback)
        }

        fun setPlaybackState(state: Int) {
            this.playbackState = state
        }

        fun getCurrentState(): Int {
            return this.playbackState
        }

        open fun onPlaybackStateChanged(oldState: Int, newState: Int, music: MusicController) {
            FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, "onPlaybackStateChanged(), packageName=" + getPackageName() + ", oldState=" + oldState + ", newState=" + newState)
        }

        fun setMetadata(metadata: MusicMetadata) {
            this.metadata = metadata
        }

        open fun onMetadataChanged(oldMetadata: MusicMetadata, newMetadata: MusicMetadata) {
            FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, "onMetadataChanged(), oldMetadata=$oldMetadata, newMetadata=$newMetadata")
        }

        public override fun dispatchMediaKeyEvent(keyEvent: KeyEvent): Boolean = mediaController.dispatchMediaButtonEvent(keyEvent)

        /**
         * Reads the session's live metadata and updates the cache at once. On a change,
         * onMetadataChanged runs later on the Default dispatcher, so callers get the new value
         * without waiting for the hook.
         */
        public override fun getMetadata(): MusicMetadata {
            val mediaMetadata = mediaController.metadata
            val artist: String
            val title: String
            val album: String
            if (mediaMetadata != null) {
                title = mediaMetadata.getString("android.media.metadata.TITLE").getOrDefault("Unknown")
                artist = mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST).getOrDefault("Unknown")
                album = mediaMetadata.getString(MediaMetadata.METADATA_KEY_ALBUM).getOrDefault("Unknown")
            } else {
                title = "Unknown"
                artist = title
                album = artist
            }
            val newMetadata = MusicMetadata(getPackageName(), appName, title, artist, album)
            if (newMetadata != this.metadata) {
                val oldMetadata = this.metadata
                CoroutineScope(Dispatchers.Default).launch { this@NewNotificationMusicController.onMetadataChanged(oldMetadata, newMetadata) }
                this.metadata = newMetadata
            }
            return this.metadata
        }

        /**
         * A null platform state leaves the cache untouched, unlike the callback, which maps null
         * to 0. A real change updates the cache and fires the hook asynchronously.
         */
        public override fun getPlaybackState(): Int {
            val newPlaybackState = mediaController.playbackState?.state
            val oldPlaybackState = this.playbackState
            if (newPlaybackState != null && newPlaybackState != oldPlaybackState) {
                this.playbackState = newPlaybackState
                CoroutineScope(Dispatchers.Default).launch { this@NewNotificationMusicController.onPlaybackStateChanged(oldPlaybackState, newPlaybackState, this@NewNotificationMusicController) }
            }
            return this.playbackState
        }
    }

    /**
     * Talks to an app's media browser service through the compat browser. Until connect finishes,
     * mediaController is null: key events return false and getMetadata returns "Unknown" fields.
     */
    abstract class OldVersionMusicController(val context: Context, val appDetails: MediaAppDetails, appName: String) : MusicController(appName, appDetails.packageName) {
        /**
         * Initialised before the init block runs, so the callback already exists when connect
         * registers it.
         */
        private val callback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                super.onPlaybackStateChanged(state)
                val oldPlaybackState = playbackState
                val newPlaybackState = mapPlaybackState(state)
                if (newPlaybackState != oldPlaybackState) {
                    FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, ".onPlaybackStateChanged, PlaybackState = " + state?.state)
                    setPlaybackState(newPlaybackState)
                    this@OldVersionMusicController.onPlaybackStateChanged(oldPlaybackState, newPlaybackState, this@OldVersionMusicController)
                }
            }

            override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
                super.onMetadataChanged(metadata)
                if (metadata != null) {
                    val title = metadata.getString("android.media.metadata.TITLE").getOrDefault("Unknown")
                    val artist = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST).getOrDefault("Unknown")
                    val album = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM).getOrDefault("Unknown")
                    val newData = MusicMetadata(this@OldVersionMusicController.getPackageName(), appName, title, artist, album)
                    FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, ".onMetadataChanged callback, title=" + title + ", artist=" + artist + ", album=" + album)
                    if (newData != this@OldVersionMusicController.getCurrentMetadata()) {
                        val oldMetadata = this@OldVersionMusicController.getCurrentMetadata()
                        this@OldVersionMusicController.setMetadata(newData)
                        this@OldVersionMusicController.onMetadataChanged(oldMetadata, newData)
                    }
                }
            }

            override fun onSessionDestroyed() {
                super.onSessionDestroyed()
                this@OldVersionMusicController.onSessionDestroyed(this@OldVersionMusicController)
            }
        }
        @JvmField var mediaBrowser: MediaBrowserCompat? = null
        @JvmField var mediaController: MediaControllerCompat? = null
        private var playbackState: Int
        private var metadata: MusicMetadata

        init {
            this.playbackState = 0
            // The empty package and app name differ from what getMetadata builds. Example: the
            // first getMetadata produces (package, appName, "Unknown", "Unknown", "Unknown"),
            // which is not equal to this value, so onMetadataChanged fires even with no track.
            this.metadata = MusicMetadata("", "", "Unknown", "Unknown", "Unknown")
            // Starts the asynchronous connection from the constructor; onConnectionChanged is
            // called later on the Default dispatcher.
            connect()
        }

        fun getCurrentMetadata(): MusicMetadata {
            return metadata
        }

        fun getCurrentState(): Int {
            return this.playbackState
        }

        fun setPlaybackState(state: Int) {
            this.playbackState = state
        }

        fun getCallback(): MediaControllerCompat.Callback {
            return this.callback
        }

        fun setMetadata(metadata: MusicMetadata) {
            this.metadata = metadata
        }

        open fun onPlaybackStateChanged(oldState: Int, newState: Int, music: MusicController) {
            FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, "onPlaybackStateChanged(), packageName=" + getPackageName() + ", oldState=" + oldState + ", newState=" + newState)
        }

        open fun onMetadataChanged(oldMetadata: MusicMetadata, newMetadata: MusicMetadata) {
            FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, "onMetadataChanged(), oldMetadata=$oldMetadata, newMetadata=$newMetadata")
        }

        open fun onSessionDestroyed(controller: MusicController) {
            FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, ".onSessionDestroyed(), packageName=" + getPackageName())
        }

        public override fun dispatchMediaKeyEvent(keyEvent: KeyEvent): Boolean {
            val result = mediaController?.dispatchMediaButtonEvent(keyEvent)
            return result ?: false
        }

        /**
         * Passes values 1 through 11 unchanged; null or any other value becomes 0. For example, 12
         * becomes 0.
         */
        fun mapPlaybackState(state: PlaybackStateCompat?): Int {
            var result = 0
            if (state != null) {
                when (state.state) {
                    1 -> result = 1
                    2 -> result = 2
                    3 -> result = 3
                    4 -> result = 4
                    5 -> result = 5
                    6 -> result = 6
                    7 -> result = 7
                    8 -> result = 8
                    9 -> result = 9
                    10 -> result = 10
                    11 -> result = 11
                }
            }
            return result
        }

        /**
         * Order matters: browser, then controller, then callback registration, then
         * onConnectionChanged. onConnectionChanged is called even when the connection failed and
         * the controller is null.
         */
        fun connect(): Job {
            return CoroutineScope(Dispatchers.Default).launch {
                val browser = connectBrowser(context, appDetails)
                setMediaBrowser(browser)
                val controller = createMediaController(browser)
                setMediaController(controller)
                controller?.registerCallback(callback)
                onConnectionChanged(this@OldVersionMusicController)
            }
        }

        fun getMediaBrowser(): MediaBrowserCompat? {
            return this.mediaBrowser
        }

        fun setMediaBrowser(mediaBrowser: MediaBrowserCompat?) {
            this.mediaBrowser = mediaBrowser
        }

        fun getMediaController(): MediaControllerCompat? {
            return this.mediaController
        }

        fun setMediaController(mediaController: MediaControllerCompat?) {
            this.mediaController = mediaController
        }

        abstract fun onConnectionChanged(controller: OldVersionMusicController?)

        public override fun getMetadata(): MusicMetadata {
            val mediaMetadata = mediaController?.metadata
            val artist: String
            val title: String
            val album: String
            if (mediaMetadata != null) {
                title = mediaMetadata.getString("android.media.metadata.TITLE").getOrDefault("Unknown")
                artist = mediaMetadata.getString("android.media.metadata.ARTIST").getOrDefault("Unknown")
                album = mediaMetadata.getString("android.media.metadata.ALBUM").getOrDefault("Unknown")
            } else {
                title = "Unknown"
                artist = title
                album = artist
            }
            val newMetadata = MusicMetadata(getPackageName(), appName, title, artist, album)
            if (newMetadata != this.metadata) {
                val oldMetadata = this.metadata
                CoroutineScope(Dispatchers.Default).launch { this@OldVersionMusicController.onMetadataChanged(oldMetadata, newMetadata) }
                this.metadata = newMetadata
            }
            return this.metadata
        }

        public override fun getPlaybackState(): Int {
            val newPlaybackState = mapPlaybackState(mediaController?.playbackState)
            val oldPlaybackState = this.playbackState
            if (newPlaybackState != oldPlaybackState) {
                this.playbackState = newPlaybackState
                CoroutineScope(Dispatchers.Default).launch { this@OldVersionMusicController.onPlaybackStateChanged(oldPlaybackState, newPlaybackState, this@OldVersionMusicController) }
            }
            return this.playbackState
        }

        /**
         * Resumes with the same browser on success and on failure, so callers must check
         * isConnected. lateinit lets the callback refer to the browser under construction, and the
         * isActive checks stop a resume after cancellation.
         */
        suspend fun connectBrowser(context: Context, details: MediaAppDetails): MediaBrowserCompat {
            return suspendCancellableCoroutine<MediaBrowserCompat> { continuation ->
                lateinit var mediaBrowser: MediaBrowserCompat
                mediaBrowser = MediaBrowserCompat(context, details.componentName, object : MediaBrowserCompat.ConnectionCallback() {
                    override fun onConnected() {
                        if (continuation.isActive) {
                            continuation.resume(mediaBrowser)
                        }
                    }

                    override fun onConnectionFailed() {
                        if (continuation.isActive) {
                            continuation.resume(mediaBrowser)
                        }
                    }
                }, null)
                mediaBrowser.connect()
                FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, "connected")
            }
        }

        /**
         * Returns null when the browser is not connected or when building the controller from the
         * session token throws.
         */
        fun createMediaController(mediaBrowser: MediaBrowserCompat): MediaControllerCompat? {
            FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, "setupMediaController")
            if (mediaBrowser.isConnected) {
                return try {
                    val token = mediaBrowser.sessionToken
                    val mediaController = MediaControllerCompat(context, token)
                    FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, "MediaControllerCompat created")
                    mediaController
                } catch (e: Exception) {
                    FLogger.INSTANCE.getLocal().e(MusicControlComponent.Companion.TAG, "Failed to create MediaController from session token ${e}")
                    null
                }
            } else {
                return null
            }
        }
    }

    /**
     * The pre-Lollipop wrapper covering whatever player is active. Its package name is always "All
     * apps", so notifyMusicMetadata matches only while it is current. Its getters return only what
     * the listener last cached.
     */
    abstract class RemoteControllerMusicController(context: Context, appName: String) : MusicController(appName, "All apps") {
        private val clientUpdateListener: OnClientUpdateListener
        private val remoteController: RemoteController
        private var playbackState: Int
        private var metadata: MusicMetadata

        init {
            this.playbackState = 0
            this.clientUpdateListener = object : OnClientUpdateListener {
                override fun onClientChange(clearing: Boolean) {
                    FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, "onClientChange(), clearing=$clearing")
                }

                override fun onClientPlaybackStateUpdate(state: Int) {
                    val newState = mapPlaybackState(state)
                    // Only a mapped state that differs from the cached one fires the hook.
                    if (newState != getCurrentState()) {
                        FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, "onClientPlaybackStateUpdate(), state=$state")
                        val oldState = getCurrentState()
                        setPlaybackState(newState)
                        onPlaybackStateChanged(oldState, newState, this@RemoteControllerMusicController)
                    }
                }

                override fun onClientPlaybackStateUpdate(state: Int, stateChangeTimeMs: Long, currentPosMs: Long, speed: Float) {
                    FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, "onClientPlaybackStateUpdate(), state=$state, stateChangeTimeMs=$stateChangeTimeMs, currentPosMs=$currentPosMs, speed=$speed")
                }

                override fun onClientTransportControlUpdate(transportControlFlags: Int) {
                    FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, "onClientTransportControlUpdate(), transportControlFlags=$transportControlFlags")
                }

                override fun onClientMetadataUpdate(metadataEditor: MetadataEditor?) {
                    if (metadataEditor != null) {
                        val title = metadataEditor.getString(7, "Unknown").getOrDefault("Unknown")
                        val artist = metadataEditor.getString(2, "Unknown").getOrDefault("Unknown")
                        val album = metadataEditor.getString(1, "Unknown").getOrDefault("Unknown")
                        FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, ".onMetadataChanged callback, title=" + title + ", artist=" + artist + ", album=" + album)
                        val newMetadata = MusicMetadata(getPackageName(), appName, title, artist, album)
                        // Like the other wrappers, this updates the cache before calling the hook,
                        // so the hook sees the new value through getCurrentMetadata.
                        if (newMetadata != getCurrentMetadata()) {
                            val oldMetadata = getCurrentMetadata()
                            this@RemoteControllerMusicController.setMetadata(newMetadata)
                            this@RemoteControllerMusicController.onMetadataChanged(oldMetadata, newMetadata)
                        }
                    }
                }
            }
            this.metadata = MusicMetadata(getPackageName(), appName, "Unknown", "Unknown", "Unknown")
            // Created after the listener it reports to; registration is skipped when no
            // AudioManager is available.
            this.remoteController = RemoteController(context, this.clientUpdateListener)
            (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.registerRemoteController(this.remoteController)
        }

        fun getCurrentMetadata(): MusicMetadata {
            return metadata
        }

        fun getCurrentState(): Int {
            return playbackState
        }

        fun setPlaybackState(state: Int) {
            playbackState = state
        }

        open fun onPlaybackStateChanged(oldState: Int, newState: Int, music: MusicController) {
            FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, "onPlaybackStateChanged(), packageName=" + getPackageName() + ", oldState=" + oldState + ", newState=" + newState)
        }

        fun setMetadata(metadata: MusicMetadata) {
            this.metadata = metadata
        }

        open fun onMetadataChanged(oldMetadata: MusicMetadata, newMetadata: MusicMetadata) {
            FLogger.INSTANCE.getLocal().d(MusicControlComponent.Companion.TAG, "onMetadataChanged(), oldMetadata=$oldMetadata, newMetadata=$newMetadata")
        }

        public override fun dispatchMediaKeyEvent(keyEvent: KeyEvent): Boolean {
            val result = remoteController.sendMediaKeyEvent(keyEvent)
            return result
        }

        /**
         * Remaps the RemoteController state codes: 1 through 5 stay the same, 6 becomes 10, 7
         * becomes 9, 8 becomes 6, 9 becomes 7, and anything else becomes 0.
         */
        fun mapPlaybackState(state: Int): Int {
            return when (state) {
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                6 -> 10
                7 -> 9
                8 -> 6
                9 -> 7
                else -> 0
            }
        }

        public override fun getMetadata(): MusicMetadata = this.metadata

        public override fun getPlaybackState(): Int = this.playbackState
    }

    abstract class MusicController(val appName: String, private val packageName: String) {

        fun getPackageName(): String {
            return this.packageName;
        }

        abstract fun dispatchMediaKeyEvent(keyEvent: KeyEvent): Boolean

        abstract fun getMetadata(): MusicMetadata

        abstract fun getPlaybackState(): Int

        // Controllers are considered the same when they belong to the same package
        override fun equals(other: Any?): Boolean {
            if (other != null && other is MusicController) {
                return this.packageName == other.packageName
            }
            return false
        }

        /**
         * A constant hash stays consistent with equality by package name; every controller lands
         * in the same bucket of a hashed set.
         */
        override fun hashCode(): Int {
            return 0
        }

        companion object
    }

    /**
     * A value type whose equality and hash cover all five fields, including the private appName,
     * so changing only the app label counts as new metadata.
     */
    class MusicMetadata(val packageName: String, private val appName: String, val title: String, val artist: String, val album: String) {
        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                return if (!(other is MusicMetadata)) false else (this.packageName == other.packageName && this.appName == other.appName && this.title == other.title && this.artist == other.artist && this.album == other.album)
            }
            return true
        }

        override fun hashCode(): Int {
            // Combines the five field hashes left to right with multiplier 31, in the same order
            // as equals compares them.
            return ((((((this.packageName.hashCode() * 31 + this.appName.hashCode()) * 31) + this.title.hashCode()) * 31) + this.artist.hashCode()) * 31) + this.album.hashCode()
        }

        override fun toString(): String {
            return "MusicMetadata[packageName=" + this.packageName + ", appName=" + this.appName + ", title=" + this.title + ", artist=" + this.artist + ", album=" + this.album + ']'
        }

    }

    /**
     * Thread-safe set whose operations all take the same private lock; insertion order is kept, so
     * findFirst returns the earliest added match.
     */
    class ControllerSet<T> {

        private val items: MutableSet<T> = LinkedHashSet()
        private val lock: Any = Any()

        fun findFirst(predicate: (T) -> Boolean): T? {
            synchronized(lock) {
                return items.firstOrNull(predicate)
            }
        }

        /**
         * Returns true only when the element was inserted; the contains check uses equals, which
         * for controllers means the same package.
         */
        fun addIfAbsent(elem: T): Boolean {
            synchronized(lock) {
                return if (!items.contains(elem)) {
                    items.add(elem)
                } else {
                    false
                }

            }
        }

        fun remove(elem: T): Boolean {
            synchronized(lock) {
                return items.remove(elem)
            }
        }
    }

    /**
     * Emits a new pair whenever either source emits, pairing the new value with the other source's
     * latest value, which may be null. Example: if the serial arrives before any repository, the
     * pair is (null, serial) and currentPreset switches to an empty LiveData.
     */
    class PairLiveData<X, Y>(trigger1: LiveData<X>, trigger2: LiveData<Y>) : MediatorLiveData<Pair<X?, Y?>>() {
        init {
            addSource(trigger1,
                Observer<X> { x ->
                    value = Pair(x, trigger2.value)
                })
            addSource(trigger2,
                Observer<Y> { y ->
                    value = Pair(trigger1.value, y)
                })
        }
    }
}
