package mobi.telvonia.sroda.controllers.quiz.list.events;

/**
 * Posted when the list's presenter has a new location: each row works out its distance again.
 */
public class QuizListEvent {
}
