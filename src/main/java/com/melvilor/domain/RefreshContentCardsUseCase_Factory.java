/*
 * Builds RefreshContentCardsUseCase from a content cards repository and a user repository. create
 * stores the two providers, and each later get resolves them and delegates to newInstance, which
 * invokes the constructor.
 */
package com.melvilor.domain;

import com.melvilor.data.ContentCardsRepository;
import com.melvilor.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefreshContentCardsUseCase_Factory implements Factory<RefreshContentCardsUseCase> {
  private final Provider<ContentCardsRepository> contentCardsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private RefreshContentCardsUseCase_Factory(
      Provider<ContentCardsRepository> contentCardsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.contentCardsRepositoryProvider = contentCardsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RefreshContentCardsUseCase get() {
    // The content cards provider is resolved before the user repository, matching the order of the
    // constructor's parameters.
    return newInstance(contentCardsRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static RefreshContentCardsUseCase_Factory create(
      Provider<ContentCardsRepository> contentCardsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RefreshContentCardsUseCase_Factory(contentCardsRepositoryProvider, userRepositoryProvider);
  }

  /**
   * This method needs no Dagger providers, so the use case can be constructed by hand from two
   * existing repositories.
   */
  public static RefreshContentCardsUseCase newInstance(
      ContentCardsRepository contentCardsRepository, UserRepository userRepository) {
    return new RefreshContentCardsUseCase(contentCardsRepository, userRepository);
  }
}
