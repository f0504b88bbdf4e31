/*
 * Lets the user send one gift, read by id from the arguments, to one friend, with an optional
 * message, an anonymous flag and a publish-in-chat flag. onCreate reads the arguments and makes
 * BuyGiftFragmentVM, and onCreateView observes its state stream: a read gift fills the binding and
 * enables sending, a loaded friend fills the single-recipient list, and a sent gift closes the
 * screen. The recipient token comes from the arguments, or else from the main activity, and is
 * read in onStart. sendGift checks the balance, then the recipient, then self-sending, and asks
 * for confirmation when the gift is not free.
 */
package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.buygift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallavo.earn_app.reward.recharge.video.BR;
import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Friend;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.Gift;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentBuyGiftBinding;
import com.tallavo.earn_app.reward.recharge.video.databinding.FriendRecipientItemBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.DialogManager;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.SimpleCallback;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.selectingFriend.SelectFriendFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.GiftVM;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.santa.GnomeInteractor;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.CommonRVBindingAdapter;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class BuyGiftFragment extends AbstractFragment {
	private static final String TAG = BuyGiftFragment.class.getSimpleName();
	private FragmentBuyGiftBinding binding;
	private Disposable disposable;
	private Disposable friendDisposable;
	private Gift giftToSend;
	private ArrayList<Friend> friendsToSend;
	private CommonRVBindingAdapter<Friend> adapter;
	private String userToken;
	private int giftId;
	private BuyGiftFragmentVM viewModel;
	private int isAnonim;
	private int publishInChat;
	
	private int gnomeId = 7;
	
	/**
	 * Builds the screen with no preset recipient; "KEY_ID" is the only argument stored.
	 */
	public static BuyGiftFragment getInstance(int giftId) {
		BuyGiftFragment fragment = new BuyGiftFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("KEY_ID", giftId);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	/**
	 * Same as the single-argument factory, but also stores a public token, so onStart loads that
	 * user as the recipient straight away.
	 */
	public static BuyGiftFragment getInstance(int giftId, String userToken) {
		BuyGiftFragment fragment = new BuyGiftFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("KEY_ID", giftId);
		bundle.putString("KEY_PUBLIC_TOKEN", userToken);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.p(TAG, "onCreate()");
		toolbarTitle = R.string.send_gift;
		setHasOptionsMenu(true);
		
		// viewModel is only created when arguments exist, so onCreateView needs an instance from
		// one of the getInstance factories. giftId falls back to -1 when "KEY_ID" is missing.
		if (getArguments() != null) {
			userToken = getArguments().getString("KEY_PUBLIC_TOKEN", null);
			giftId = getArguments().getInt("KEY_ID", -1);
			viewModel = new ViewModelProvider(this).get(BuyGiftFragmentVM.class);
			getLifecycle().addObserver(viewModel);
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.clear();
		super.onCreateOptionsMenu(menu, inflater);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_buy_gift, container, false);
		binding.setUserModel(new NewUserViewModel());
		
		// One observer handles every BuyGiftStates value. Each error or result state hides the
		// progress dialog that ProgressState opened.
		viewModel.getVmState().observe(getViewLifecycleOwner(), states -> {
			if (states instanceof BuyGiftStates.GiftRead) {
				Gift gift = ((BuyGiftStates.GiftRead) states).getGift();
				binding.setGiftVM(new GiftVM(gift, gift.getParentId()));
				giftToSend = gift;
				// giftToSend stays null until this state arrives. Keeping the button disabled
				// until then protects checkBalance, which dereferences giftToSend with no null
				// check.
				binding.sendGiftBtn.setEnabled(giftToSend != null);
			} else if (states instanceof BuyGiftStates.FriendLoaded) {
				Friend friend = ((BuyGiftStates.FriendLoaded) states).getFriend();
				// The row at position 0 is dropped before the loaded friend is added, and the add
				// button is hidden, so the list shows a single recipient.
				adapter.removeItem(0);
				adapter.addItem(friend);
				userToken = friend.getPublicToken();
				binding.addFriendBtn.setVisibility(View.GONE);
				DialogManager.Instance.hide();
				// Clears the shared token once the friend is loaded, so a later onStart reuses
				// userToken instead of reading the same token again.
				getMainActivity().setFriendToken(null);
			} else if (states instanceof BuyGiftStates.ErrorGettingFriend) {
				DialogManager.Instance.hide();
			} else if (states instanceof BuyGiftStates.ErrorSendingGift) {
				DialogManager.Instance.hide();
			} else if (states instanceof BuyGiftStates.GiftSent) {
				DialogManager.Instance.hide();
				Utils.showToast(R.string.present_sent);
				// Clears the shared token before leaving, so the next gift screen does not start
				// with this recipient.
				getMainActivity().setFriendToken(null);
				getMainActivity().onBackPressed();
			} else if (states instanceof BuyGiftStates.ProgressState) {
				DialogManager.Instance.showProgressDialog(getContext());
			}
		});
		
		initGift();
		initList();
		binding.anonimSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> isAnonim = (isChecked ? 1 : 0));
		binding.chatSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> publishInChat = (isChecked ? 1 : 0));
		// Set after the listener is attached, so if this flips the switch on, the listener sets
		// publishInChat to 1. Without this step the field would keep its default of 0.
		binding.chatSwitch.setChecked(true);
		binding.addFriendBtn.setOnClickListener(view -> getMainActivity().replaceFragmentAndDeepDown(new SelectFriendFragment()));
		binding.sendGiftBtn.setEnabled(giftToSend != null);
		binding.sendGiftBtn.setOnClickListener(v -> sendGift());
		
		// The extra image is shown only for gift 151, and only when GnomeInteractor reports gnome
		// 7 as enabled.
		if (giftId == 151 && GnomeInteractor.Companion.isGnomeEnabled(gnomeId)) {
			binding.gnomeImage.setVisibility(View.VISIBLE);
			binding.gnomeImage.setOnClickListener(v -> GnomeInteractor.Companion.gnomeClicked(getContext(), v, gnomeId));
		}
		
		return binding.getRoot();
	}
	
	private void initList() {
		binding.friendRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.friendRecyclerView.setNestedScrollingEnabled(false);
		// friendsToSend is the adapter's backing list; recipients are added and removed only
		// through the adapter.
		friendsToSend = new ArrayList<>();
		adapter = CommonRVBindingAdapter.createInstance(friendsToSend)
		                    .bindRecyclerView(binding.friendRecyclerView, R.layout.friend_recipient_item)
		                    // data binding variable id of the item
		                    .bindWithVariable(BR.friend)
		                    .useCustomBinding((binding, position, friend) -> {
													FriendRecipientItemBinding itemBinding = (FriendRecipientItemBinding) binding;
													// Removing the recipient also clears userToken, so a
													// later send attempt shows the select-recipient
													// error instead of sending.
													itemBinding.deleteFriendBtn.setOnClickListener(v -> {
														adapter.removeItem(position);
														this.binding.addFriendBtn.setVisibility(View.VISIBLE);
														userToken = null;
									});
		                    }).setOnItemClickListener((view, position, item) -> {
												// A friend opens a profile only when isValid()
												// passes; otherwise the click is just logged.
												if (item.isValid()) {
													getMainActivity().replaceFragmentAndDeepDown(NewProfileFragment.newInstance(new ProfileData(item.getPublicToken(), item.getName(), item.getPicture(), item.getVipData())));
												} else {
													Utils.p(TAG, "not valid");
												}
		                    });
	}
	
	private void initGift() {
		Utils.p(TAG, "initGift GIFT ID = " + giftId);
		viewModel.getGift(giftId);
	}
	
	private void readFriend() {
		// A token already held, from the arguments or from a delete-and-reload, wins over the one
		// stored on the main activity. With neither set, nothing is read.
		if (userToken != null) readFriend(userToken);
		else if (getMainActivity().getFriendToken() != null) {
			userToken = getMainActivity().getFriendToken();
			readFriend(userToken);
		}
	}
	
	private void readFriend(final String userToken) {
		if (userToken != null) viewModel.getUser(userToken);
	}
	
	private void sendGift() {
		// The order is balance, then recipient and gift present, then not oneself. The confirm
		// dialog comes last and only for paid gifts, so a declined dialog sends nothing.
		checkBalance(() -> {
			if (userToken != null && giftToSend != null) {
				checkToken(userToken, () -> {
					if (giftToSend.isFree()) {
										// A free gift is bought at once with a cost of 0.0F and no
										// confirmation.
										viewModel.buyPresent(userToken, giftId, binding.giftMessageEt.getText().toString(), isAnonim, publishInChat, 0.0F);
					} else {
						DialogManager.Instance.showOkCancelDialog(getContext(),
																					R.string.warning,
																					Utils.format(R.string.buy_gift_warning, binding.getGiftVM().getPrettySaleCost()),
																					(materialDialog, dialogAction) -> {
																						materialDialog.dismiss();
																						// A paid gift is bought at
																						// giftToSend.getCostActual(), while the dialog shows
																						// the sale cost formatted by GiftVM.
																						viewModel.buyPresent(userToken, giftId, binding.giftMessageEt.getText().toString(), isAnonim, publishInChat, giftToSend.getCostActual());
																					},
																					(materialDialog, dialogAction) -> {
																					});
					}
				});
			} else {
				DialogManager.Instance.showErrorMessage(getContext(), R.string.attention, R.string.select_recipient, true);
			}
		});
	}
	
	private void checkBalance(SimpleCallback callback) {
		// Example: with a cost of 50 and a balance of 30, this shows the not-enough-money toast
		// and the callback never runs. Free gifts skip the balance check entirely.
		if (!giftToSend.isFree() && giftToSend.getCostActual() > binding.getUserModel().getActualBalance()) {
			Utils.showToast(R.string.error_not_enough_money);
		} else {
			callback.call();
		}
	}
	
	private void checkToken(final String userToken, SimpleCallback callback) {
		// The callback runs only if the recipient token differs from the current user's own public
		// token.
		if (userToken.equals(binding.getUserModel().getUser().getPublic_token())) {
			Utils.showToast(R.string.error_cant_send_gift_to_yourself);
		} else {
			callback.call();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so a token put on the main activity while this fragment was stopped
		// is loaded once it is visible again.
		readFriend();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		if (disposable != null) disposable.dispose();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the shared token when the fragment is destroyed, so an unsent choice of recipient
		// does not carry over to another screen.
		getMainActivity().setFriendToken(null);
	}
}
