/*
 * Frees the fragment's MediaPlayer when playback completes and clears the field, so later code
 * sees null rather than a released player.
 */
package app.trade;

import android.media.MediaPlayer;


public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener
{
	public final TradeFragment fragment;
	
	public PlayerCompletionListener(TradeFragment tradeFragment)
	{
		fragment = tradeFragment;
	}
	
	@Override
	public final void onCompletion(MediaPlayer mp)
	{
		TradeFragment fragment = this.fragment;
		MediaPlayer mediaPlayer = fragment.mediaPlayer;
		if (mediaPlayer != null)
		{
			// This releases the player held in the fragment's field, not the mp argument; the two
			// differ only if the field was replaced.
			mediaPlayer.release();
		}
		fragment.mediaPlayer = null;
	}
}
