/*
 * Runs a debug screen for stream playback, driven by a PlaybackController that the dependency
 * injector supplies. Each time the controller's playerSource emits, the screen drops the
 * subscriptions made for the previous player, subscribes the views to the new player's streams and
 * reattaches the button listeners. Subscriptions that must outlive one player live in disposables,
 * per-player ones in playerDisposables, and onDestroy clears both. Stream errors are printed and
 * shown as a toast through showError, and a URL field offers example streams from string
 * resources.
 */
package de.torvatec.connected.lib.bender.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.bender.BenderActivity
import de.torvatec.connected.lib.bender.debug.PlaybackController
import de.torvatec.connected.lib.bender.debug.PlaylistAdapter
import de.torvatec.connected.lib.common.extensions.onFocus
import de.torvatec.connected.lib.common.extensions.onTextChanged
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import io.reactivex.disposables.CompositeDisposable
import org.slf4j.LoggerFactory

class DebugStreamingActivity : BenderActivity() {

    private val logger = LoggerFactory.getLogger("app")
    private val disposables = CompositeDisposable()
    /**
     * Holds only subscriptions tied to the current player; the playerSource handler clears it
     * before rebinding, so streams of an old player stop updating the views.
     */
    private val playerDisposables = CompositeDisposable()

    /**
     * Assigned by the inject call in onCreate, which must run before the seek listener or the
     * playerSource subscription can touch it.
     */
    lateinit var viewModel: PlaybackController
    private lateinit var playlistAdapter: PlaylistAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.getInstance().getDebugInjector().inject(this)
        setContentView(R.layout.activity_debug_streaming)

        playlistAdapter = PlaylistAdapter(this)
        with(findViewById<RecyclerView>(R.id.debug_streaming_playlist)!!) {
            layoutManager = LinearLayoutManager(context)
            adapter = playlistAdapter
        }

        setupExampleUrls()

        findViewById<SeekBar>(R.id.debug_streaming_seekbar)!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Setting progress from the position observer also fires this callback; without
                // the fromUser check every position update would issue a seek back to where
                // playback already is.
                if (fromUser) {
                    // The value is on the scale the position observer writes, playedRatio times
                    // 100.
                    viewModel.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {} //do nothing
            override fun onStopTrackingTouch(seekBar: SeekBar?) {} //do nothing
        })

        // Views are bound each time the view model publishes a player
        disposables.add(viewModel.playerSource.subscribe(
                {
                    // Every emission releases the subscriptions bound for the previous player,
                    // then adds a fresh set and replaces the click listeners.
                    playerDisposables.clear()
                    bindViewModel()
                    bindControls()
                },
                { showError(it) }
        ))
    }

    private fun bindViewModel() {
        playerDisposables.add(viewModel.observePosition().subscribe(
                { position ->
                    with(findViewById<TextView>(R.id.debug_streaming_start)!!) {
                        text = position.currentPositionTime
                    }
                    with(findViewById<TextView>(R.id.debug_streaming_end)!!) {
                        text = position.totalTime
                    }
                    with(findViewById<SeekBar>(R.id.debug_streaming_seekbar)!!) {
                        // The ratio is scaled and truncated, e.g. playedRatio 0.375 gives 37.5,
                        // shown as 37.
                        progress = (position.playedRatio * 100).toInt()
                    }
                    with(findViewById<TextView>(R.id.debug_streaming_buffered_time)!!) {
                        text = position.bufferedSeconds.toString()
                    }
                },
                { showError(it) }
        ))

        playerDisposables.add(viewModel.observeActive().subscribe(
                {
                    // The stop button is clickable only while the player reports itself active.
                    findViewById<ImageButton>(R.id.debug_streaming_stop)!!.isEnabled = it
                },
                { showError(it) }
        ))

        playerDisposables.add(viewModel.observePlaying().subscribe(
                {
                    findViewById<ImageButton>(R.id.debug_streaming_playPause)!!
                            .setImageResource(if (it) R.drawable.ic_pause else R.drawable.ic_play_arrow)
                },
                { showError(it) }
        ))

        playerDisposables.add(viewModel.observeStateName().subscribe(
                { findViewById<TextView>(R.id.debug_streaming_state)!!.text = it },
                { showError(it) }
        ))

        playerDisposables.add(viewModel.observeError().subscribe(
                { Toast.makeText(applicationContext, it, Toast.LENGTH_LONG).show() },
                { showError(it) }
        ))

        playerDisposables.add(viewModel.observePlaylistUris().subscribe(
                { playlistAdapter.setPlaylist(it) },
                { showError(it) }
        ))

        playerDisposables.add(viewModel.observeIndex().subscribe(
                { playlistAdapter.setSelectedIndex(it) },
                { showError(it) }
        ))


        // The duration is written into the cache limit field, whose edits bindControls forwards to
        // setBufferDuration.
        playerDisposables.add(viewModel.observeDuration().subscribe(
                { findViewById<EditText>(R.id.debug_streaming_cache_limit)!!.setText(it) },
                { showError(it) }
        ))

        // Subscribed only so the command stream runs while this player is bound; its values are
        // ignored and only errors are reported.
        playerDisposables.add(viewModel.dispatchCommands().subscribe(
                { },
                { showError(it) }
        ))
        // Each emission means an earlier error is cleared, so it is only logged.
        playerDisposables.add(viewModel.dismissError().subscribe(
                { logger.debug("Playback restored") },
                { showError(it) }
        ))

    }

    private fun bindControls() {
        findViewById<ImageButton>(R.id.debug_streaming_enqueue)!!.setOnClickListener {
            val edt = findViewById<AutoCompleteTextView>(R.id.debug_streaming_url)!!
            viewModel.playDebugStream(edt.text.toString())
        }
        // Reads the current playing state once through take(1) and toggles it; the subscription
        // goes into disposables, so it survives player changes until onDestroy.
        findViewById<ImageButton>(R.id.debug_streaming_playPause)!!.setOnClickListener { disposables.add(viewModel.observePlaying().take(1).subscribe { playing -> if (playing) viewModel.pause() else viewModel.play() }) }
        // Stop pauses rather than clearing the queue, which the clear button does.
        findViewById<ImageButton>(R.id.debug_streaming_stop)!!.setOnClickListener { viewModel.pause() }
        findViewById<ImageButton>(R.id.debug_streaming_next)!!.setOnClickListener { viewModel.skipToNext() }
        findViewById<ImageButton>(R.id.debug_streaming_prev)!!.setOnClickListener { viewModel.skipToPrevious() }
        findViewById<ImageButton>(R.id.debug_streaming_clear)!!.setOnClickListener { viewModel.clearQueue() }
        findViewById<EditText>(R.id.debug_streaming_cache_limit)!!.onTextChanged { viewModel.setBufferDuration(it) }
        // The example list opens on focus and again on click, so it can be reopened without typing
        // or losing focus first.
        findViewById<AutoCompleteTextView>(R.id.debug_streaming_url)!!.onFocus { it.showDropDown() }
        findViewById<AutoCompleteTextView>(R.id.debug_streaming_url)!!.setOnClickListener {
            findViewById<AutoCompleteTextView>(R.id.debug_streaming_url)!!.showDropDown()
        }
    }

    private fun setupExampleUrls() {
        val exampleUrls = resources.getStringArray(R.array.debug_streaming_examples_urls)
        val exampleTitles = resources.getStringArray(R.array.debug_streaming_examples_titles)

        // Titles and URLs are paired by index, so the titles array needs at least as many entries
        // as the URLs array or this throws.
        val exampleUris2 = exampleUrls.mapIndexed { index, url -> StreamExample(exampleTitles[index], url) }.toTypedArray()
        val exampleUriView = findViewById<AutoCompleteTextView>(R.id.debug_streaming_url)!!
        val adapter = object : ArrayAdapter<StreamExample>(this, R.layout.item_stream_example, exampleUris2) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Recycles convertView when given and shows only the title, although the item's
                // text is its URL.
                val view: View = convertView ?: LayoutInflater.from(this@DebugStreamingActivity).inflate(R.layout.item_stream_example, parent, false)
                val exampleUri = getItem(position)
                if (exampleUri != null) {
                    view.findViewById<TextView>(android.R.id.text1)!!.text = exampleUri.title
                }
                return view
            }
        }
        exampleUriView.setAdapter(adapter)
    }

    override fun onDestroy() {
        // Both containers are cleared before super so no subscriber writes to views of a destroyed
        // activity.
        playerDisposables.clear()
        disposables.clear()
        super.onDestroy()
    }

    private fun showError(error: Throwable) {
        error.printStackTrace()
        // Uses the throwable's message as the toast text, so the stack trace printed above is the
        // only full detail.
        Toast.makeText(this, error.message, Toast.LENGTH_LONG).show()
    }

    private data class StreamExample(val title: String, val url: String) {
        /**
         * AutoCompleteTextView takes an item's toString for filtering and for the text filled in
         * on selection, so choosing an example puts its URL in the field that the enqueue button
         * reads.
         */
        override fun toString(): String = url
    }

}
