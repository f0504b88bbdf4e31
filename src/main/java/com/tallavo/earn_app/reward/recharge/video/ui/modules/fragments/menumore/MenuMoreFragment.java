package com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.menumore;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tallavo.earn_app.reward.recharge.video.R;
import com.tallavo.earn_app.reward.recharge.video.dataModels.db.UserCache;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.Indicator;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.MenuItem;
import com.tallavo.earn_app.reward.recharge.video.dataModels.other.ProfileData;
import com.tallavo.earn_app.reward.recharge.video.databinding.FragmentMenuMoreBinding;
import com.tallavo.earn_app.reward.recharge.video.databinding.MenuItemBinding;
import com.tallavo.earn_app.reward.recharge.video.helpers.Config;
import com.tallavo.earn_app.reward.recharge.video.helpers.RealmHelper;
import com.tallavo.earn_app.reward.recharge.video.helpers.Utils;
import com.tallavo.earn_app.reward.recharge.video.helpers.interfaces.FragmentReplacer;
import com.tallavo.earn_app.reward.recharge.video.network.MyAppMetrica;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.activity.settings.SettingsActivity;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fivestarslibrary.FiveStarsDialog;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.AffiliateFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.CategoryHelpFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.abstractions.AbstractFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.appNews.NewsFragmentParent;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.badges.BadgesFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.chest_box.ChestBoxFragmentKT;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.friends.FriendsRootFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.games.GamesListFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.gifts.GiftRootFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.newProfile.NewProfileFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.quiz.QuizMainFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.rating.RatingFragmentParent;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.replenishment.providers.PaymentProvidersFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.fragments.ruletka.RuletkaFragment;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.universalRVAdapter.CommonRVBindingAdapter;
import com.tallavo.earn_app.reward.recharge.video.ui.modules.view.models.NewUserViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.internal.ManagableObject;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Grid of sections. Each MenuItem id is the fragment id that openFragment routes on and that
 * indicators target.
 */
public class MenuMoreFragment extends AbstractFragment implements FragmentReplacer {
	private static final String TAG = MenuMoreFragment.class.getSimpleName();
	private FragmentMenuMoreBinding binding;
	private ArrayList<MenuItem> menuList;
	private Disposable userDp;
	private int unreadSupportMessagesCount;
	private NewUserViewModel viewModel;
	private UserCache userCache;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.fragmentId = 4;
		this.toolbarTitle = R.string.title_menu;
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_menu_more, container, false);
		
		// userCache is read at click time, so the profile uses the latest cache delivered by the
		// subscription below. The field stays null until the first one arrives.
		final View.OnClickListener onClickListener = v -> onReplace(NewProfileFragment.newInstance(new ProfileData(userCache.getPublic_token(),
		                                                                                              userCache.getName(),
		                                                                                              userCache.getStatusText(),
		                                                                                              userCache.getPicture(),
		                                                                                              userCache.getVipData()
		)));
		
		this.binding.goToProfile.setOnClickListener(onClickListener);
		this.binding.userAvatar.setOnClickListener(onClickListener);
		this.binding.navUserBalance.setOnClickListener(onClickListener);
		this.binding.navUserName.setOnClickListener(onClickListener);
		
		initList();
		
		// Kept per fragment instance, so recreating the view reuses the same model.
		if (viewModel == null) {
			Utils.p(TAG, "viewModel == null");
			viewModel = new NewUserViewModel();
		}
		getLifecycle().addObserver(viewModel);
		viewModel.initModel(cache -> binding.setUserModel(viewModel));
		
		// Only loaded and still-valid Realm objects pass through; reading fields of an invalid
		// managed object throws.
		this.userDp = RealmHelper.getUserFlowable(Utils.getApplicationContext())
		                         .observeOn(AndroidSchedulers.mainThread())
		                         .filter(UserCache::isLoaded)
		                         .filter(ManagableObject::isValid)
		                         .subscribe(userCache -> {
				                         Utils.p(TAG, "accept() UserCache");
				                         this.userCache = userCache;
				                         handleTestMode(userCache.isFortuneWheel());
				                         // The chest box item shows the key count; zero keys gives
				                         // a null indicator.
				                         setIndicatorById(13, makeIndicatorValue(userCache.getKeys()));
				                         binding.userAvatar.setBorderWidth(getResources().getDimension(userCache.getVipData() == null ? R.dimen.margin_2dp : R.dimen.zero));
		                         });
		
		//menu list
		this.binding.menuList.setLayoutManager(new GridLayoutManager(getContext(), 3));
		this.binding.menuList.setItemAnimator(null);
		// The adapter shares menuList, so every later change to the list is followed by an
		// explicit notify call.
		CommonRVBindingAdapter.createInstance(this.menuList)
		                      .bindRecyclerView(this.binding.menuList, R.layout.menu_item)
		                      .useCustomBinding((binding, position, item) -> {
			                      MenuItemBinding menuItemBinding = (MenuItemBinding) binding;
			                      menuItemBinding.setItemVM(new MenuMoreItemVM(item));
			                      Utils.p(TAG, "Indicator Text " + menuItemBinding.getItemVM().getIndicatorText());
		                      })
		                      .setOnItemClickListener((v, position, item) -> {
			                      MenuMoreFragment.this.openFragment(item);
		                      });
		return this.binding.getRoot();
	}
	
	/**
	 * Built once per fragment instance, so removals and indicators survive view recreation. The
	 * order here is the grid order. Roulette (15) and replenishment (20) are left out under their
	 * test modes.
	 */
	private void initList() {
		if (this.menuList == null) {
			this.menuList = new ArrayList<>();
			menuList.add(new MenuItem(11, R.string.titles_quiz, R.drawable.ic_champion_cup));
			if (!Config.isTestModeRoulette())
				   menuList.add(new MenuItem(15, R.string.titles_spinner_of_fortune, R.drawable.ic_slot_machine));
			menuList.add(new MenuItem(13, R.string.title_chest_box, R.drawable.ic_chest_nautical));
			menuList.add(new MenuItem(6, R.string.title_rating, R.drawable.ic_leader_stand));
			menuList.add(new MenuItem(10, R.string.title_friends, R.drawable.ic_friends_company));
			menuList.add(new MenuItem(14, R.string.gifts, R.drawable.ic_gift_box_package));
			menuList.add(new MenuItem(5, R.string.title_affiliate, R.drawable.ic_promo_code));
			menuList.add(new MenuItem(7, R.string.title_news, R.drawable.ic_newspaper));
			menuList.add(new MenuItem(9, R.string.title_support, R.drawable.ic_support_girl));
			if(!Config.isTestModePayments())
				   menuList.add(new MenuItem(20, R.string.replenishment, R.drawable.ic_replenishment));
			menuList.add(new MenuItem(16, R.string.title_settings, R.drawable.ic_settings_colored));
			menuList.add(new MenuItem(18, R.string.achievements, R.drawable.ic_medal_colored));
			menuList.add(new MenuItem(19, R.string.title_games, R.drawable.ic_joystick));
		}
	}
	
	/**
	 * Roulette visibility follows the cache. It is removed at its current index, or appended at
	 * the end if missing, so a re-added item lands last rather than in its original slot.
	 */
	private void handleTestMode(boolean isShowRoulette) {
		if (!isShowRoulette) {
			for (int i = 0; i < this.menuList.size(); i++) {
				if (this.menuList.get(i).getFragmentId() == 15) {
					this.menuList.remove(i);
					this.binding.menuList.getAdapter().notifyItemRemoved(i);
					break;
				}
			}
		} else {
			MenuItem ruletka = null;
			for (int i = 0; i < this.menuList.size(); i++) {
				if (this.menuList.get(i).getFragmentId() == 15) {
					ruletka = this.menuList.get(i);
					break;
				}
			}
			if (ruletka == null) {
				this.menuList.add(new MenuItem(15, R.string.titles_spinner_of_fortune, R.drawable.ic_slot_machine));
				this.binding.menuList.getAdapter().notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * Ids 16 and 17 open an activity or a dialog and leave target null. Unknown ids also leave it
	 * null, and onReplace ignores null.
	 */
	private void openFragment(MenuItem item) {
		
		Fragment target = null;
		
		switch (item.getFragmentId()) {
			case 11:
				target = new QuizMainFragment();
				break;
			case 10:
				target = new FriendsRootFragment();
				break;
			case 9:
				target = CategoryHelpFragment.getInstance(this.unreadSupportMessagesCount);
				// The unread count is handed over once and then reset.
				this.unreadSupportMessagesCount = 0;
				break;
			case 7:
				target = new NewsFragmentParent();
				MyAppMetrica.Instance.sendEvent("EVENT_NEWS", "Click in NavigationView");
				break;
			case 6:
				target = new RatingFragmentParent();
				MyAppMetrica.Instance.sendRatingsEvent("Click in NavigationView");
				break;
			case 5:
				target = new AffiliateFragment();
				break;
			case 14:
				target = GiftRootFragment.getInstance(getMainActivity().getMyPublicToken());
				break;
			case 17:
				MyAppMetrica.Instance.sendEvent("EVENT_RATE_APP", "Click");
				FiveStarsDialog.showAppRaterAnyWay(getContext(), this);
				break;
			case 15:
				target = new RuletkaFragment();
				break;
			case 13:
				target = new ChestBoxFragmentKT();
				break;
			case 16:
				getMainActivity().startActivityForResult(new Intent(getContext(), SettingsActivity.class), 10);
				break;
			case 18:
				target = new BadgesFragment();
				break;
			case 19:
				target = new GamesListFragment();
				break;
			case 20:
				target = new PaymentProvidersFragment();
				break;
		}
		
		onReplace(target);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Registration happens before the indicator request, and events stop arriving after
		// onStop.
		EventBus.getDefault().register(this);
		Utils.sendActionToRestService(getContext(), "com.peltelin.easymoneycore.io_package.Const.Service.ACTION_GET_INDICATORS");
	}
	
	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
		if (this.userDp != null) this.userDp.dispose();
	}
	
	/**
	 * Zero maps to null and any other count to its text, for example 3 gives "3".
	 */
	private String makeIndicatorValue(int countUnread) {
		String result = null;
		if (countUnread != 0) result = String.valueOf(countUnread);
		return result;
	}
	
	/**
	 * Unknown names give -1, which matches no item, so no indicator changes.
	 */
	private int makeItemIdFrom(String eventName) {
		int fragmentId = -1;
		switch (eventName) {
			case "support_message":
				fragmentId = 9;
				break;
			case "news":
				fragmentId = 7;
				break;
			case "roulette":
				fragmentId = 15;
				break;
			case "incoming_requests":
				fragmentId = 10;
				break;
		}
		return fragmentId;
	}
	
	private void setIndicatorById(int fragmentId, String value) {
		for (int i = 0; i < this.menuList.size(); i++) {
			MenuItem item = this.menuList.get(i);
			// The check compares references, so a new string with the same text still updates and
			// notifies.
			if (item.getFragmentId() == fragmentId && value != item.getIndicator()) {
				this.menuList.get(i).setIndicator(value);
				this.binding.menuList.getAdapter().notifyItemChanged(i);
				break;
			}
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(Indicator indicator) {
		Utils.p(TAG, "onEvent() DrawerEvent -> " + indicator.getName() + " count=" + indicator.getValue());
		// Negative counts are ignored; zero clears the indicator.
		if (indicator.getValue() < 0) return;
		
		String value = makeIndicatorValue(indicator.getValue());
		int menuId = makeItemIdFrom(indicator.getName());
		// A zero count leaves unreadSupportMessagesCount unchanged, because value is null then.
		if (menuId == 9 && value != null)
			   unreadSupportMessagesCount = Integer.parseInt(value);
		setIndicatorById(menuId, value);
	}
	
	@Override
	public void onReplace(Fragment target) {
		if (target != null) getMainActivity().replaceFragmentAndDeepDown(target);
	}
}
